/*
 * Runs a full-screen speedometer that turns location fixes into current, maximum and average speed
 * and a running trip distance, shown in km or miles as chosen in shared preferences. onCreate
 * wires the views, restores trip totals from the saved state, builds the location request and
 * callback, then asks for permission and checks the device location settings through
 * startLocation. onStart re-applies colour, text size, brightness, simple mode and mirrored HUD
 * mode from preferences each time the screen becomes visible. onResume and onPause start and stop
 * location updates, keep-screen-on and a minute-tick receiver that refreshes the clock. The trip
 * totals live in fields shared by the location callback, reset and onSaveInstanceState. A back
 * press toggles an exit panel, and banner ads load with a fallback through three ad units.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.SphericalUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code passed to startResolutionForResult in startLocation; onActivityResult matches
     * on it to either retry the settings check or show a toast.
     */
    private static final int REQUEST_CHECK_SETTINGS = 99;
    TextView timeTextView, tripTextView, speedTextView, maxSpeedTextView, averageSpeedTextView, unitTextView, amPmTextView, tripUnitTextView, maxShowTextView, avgShowTextView, demoTextView, pauseResetButton;
    RelativeLayout exitLayout;
    ImageView inAppLayout, settingLayout;
    Animation slideUpAnimation, slideDownAnimation;
    boolean isSimpleMode, isHudMode;
    /**
     * Produces a 12-hour time and an AM/PM marker separated by one space. onCreate and the tick
     * receiver both split on that space, putting element 0 in timeTextView and element 1 in
     * amPmTextView; for example "09:05 PM" splits into "09:05" and "PM".
     */
    private final SimpleDateFormat sdfWatchTime = new SimpleDateFormat("hh:mm a");

    /**
     * Trip totals are kept in metres and metres per second and are converted to the chosen unit
     * only when written to the views, so a unit change does not alter the stored values.
     */
    double tripDistance, averageSpeed, maxSpeed;
    SharedPreferences sharedPreferences;

    String brightness;
    ConstraintLayout constraintLayout;
    int backgroundColor, textColor;
    String speedUnit;
    String textSize;
    /**
     * Number of fixes folded into averageSpeed. It is saved and restored with the other totals and
     * zeroed by reset, so the running mean keeps the right weight.
     */
    long locationCount = 0;

    /**
     * Previous fix, used as the start point of the next distance segment. It is null until the
     * first fix arrives, so that fix adds no distance.
     */
    Location lastLocation;
    LocationCallback locationCallback;
    FusedLocationProviderClient fusedLocationProviderClient;
    LocationRequest locationRequest;

    BroadcastReceiver broadcastReceiver;
    /**
     * Registered as a field initialiser, which the activity result API requires to happen before
     * the activity is started. The callback opens SettingScreen only when InterActivity finishes
     * with RESULT_OK; any other result leaves the user on this screen.
     */
    ActivityResultLauncher<Intent> interstitialLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        startActivity(new Intent(MainActivity.this, SettingScreen.class));
                    }
                }
            });

    /**
     * Returns true when every permission is granted, and also when context or permissions is null
     * or the list is empty.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                // Returns at the first permission that is not granted, so later entries are not
                // checked.
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the window refuses feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The window starts at full brightness; onStart may then replace this according to the
        // brightness preference.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(layoutParams);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_above);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        timeTextView = findViewById(R.id.tv_time);
        tripTextView = findViewById(R.id.tv_trip);
        speedTextView = findViewById(R.id.tv_speed);
        maxSpeedTextView = findViewById(R.id.tv_max);
        averageSpeedTextView = findViewById(R.id.tv_average);
        unitTextView = findViewById(R.id.tv_unit);
        amPmTextView = findViewById(R.id.tv_time_am_pm);
        tripUnitTextView = findViewById(R.id.tv_trip_unit);
        maxShowTextView = findViewById(R.id.tv_max_show);
        avgShowTextView = findViewById(R.id.tv_average_show);
        demoTextView = findViewById(R.id.tv_demo);

        inAppLayout = findViewById(R.id.iv_in_app);
        settingLayout = findViewById(R.id.iv_setting);

        pauseResetButton = findViewById(R.id.activity_my_speedo_pause_reset_Button);
        exitLayout = findViewById(R.id.exit_layout);
        constraintLayout = findViewById(R.id.activity_my_speedo_root);
        // One digital-style font from the app assets is applied to every text view in the readout.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/DS.TTF");
        timeTextView.setTypeface(myTypeface);
        tripTextView.setTypeface(myTypeface);
        speedTextView.setTypeface(myTypeface);
        maxSpeedTextView.setTypeface(myTypeface);
        averageSpeedTextView.setTypeface(myTypeface);
        unitTextView.setTypeface(myTypeface);
        amPmTextView.setTypeface(myTypeface);
        tripUnitTextView.setTypeface(myTypeface);
        maxShowTextView.setTypeface(myTypeface);
        avgShowTextView.setTypeface(myTypeface);
        demoTextView.setTypeface(myTypeface);
        // Fills in the clock at once, because the tick receiver registered in onResume only
        // updates it at minute boundaries.
        String dateString[] = sdfWatchTime.format(new Date()).split(" ");
        timeTextView.setText(dateString[0]);
        amPmTextView.setText(dateString[1]);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Totals are restored only when the activity is recreated; on a fresh start they keep
        // their zero defaults. The unit is read here because onStart, which normally sets
        // speedUnit, has not run yet. An unknown unit value restores the numbers but leaves the
        // views unwritten.
        if (savedInstanceState != null) {
            tripDistance = savedInstanceState.getDouble("distance");
            averageSpeed = savedInstanceState.getDouble("averagespeed");
            maxSpeed = savedInstanceState.getDouble("maxspeed");
            locationCount = savedInstanceState.getLong("l");

            speedUnit = sharedPreferences.getString("speedo_unit", "k");
            if (speedUnit.equals("k")) {
                // Distance is formatted with one decimal place, while speeds below use
                // String.valueOf of the converted value.
                tripTextView.setText(String.format("%.01f", utils.mToKm(tripDistance)));
                maxSpeedTextView.setText(String.valueOf(utils.mPerSecondToKmPerHour(maxSpeed)));
                averageSpeedTextView.setText(String.valueOf(utils.mPerSecondToKmPerHour(averageSpeed)));

            } else if (speedUnit.equals("m")) {
                tripTextView.setText(String.format("%.01f", utils.mToMile(tripDistance)));
                maxSpeedTextView.setText(String.valueOf(utils.mPerSecondToMilesPerHour(maxSpeed)));
                averageSpeedTextView.setText(String.valueOf(utils.mPerSecondToMilesPerHour(averageSpeed)));

            }
        }
        utils.showInstructionDialog(this);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // The request and callback must exist before startLocation or onResume hand them to
        // requestLocationUpdates.
        buildLocationRequest();
        buildLocationCallBack(this);
        // On API 23 and above, permission is requested when either location permission is missing.
        // startLocation still runs straight after, and its completion handler checks the
        // permissions again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permission_check();

            }
        }
        startLocation();
        inAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the exit panel is open, a tap on this icon only closes the panel and does
                // not navigate.
                if (exitLayout.getVisibility() == View.VISIBLE) {
                    hideExitDailog();
                } else {
                    Intent intent = new Intent(MainActivity.this, InAppScreen.class);
                    startActivity(intent);
                }
            }
        });
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (exitLayout.getVisibility() == View.VISIBLE) {
                    hideExitDailog();
                } else if (!MyApplication.isInAppPurchased) {
                    // The interstitial comes first; its RESULT_OK opens SettingScreen.
                    interstitialLauncher.launch(new Intent(MainActivity.this, InterActivity.class));
                } else {
                    Intent intent = new Intent(MainActivity.this, SettingScreen.class);
                    startActivity(intent);
                }
            }
        });
        // Starts the first of three chained banner loads, where each failure triggers the next ad
        // unit.
        loadHighBanner();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every display preference is re-read on each start, so changes made in SettingScreen take
        // effect when the user returns to this screen.
        speedUnit = sharedPreferences.getString("speedo_unit", "k");
        // The defaults are a dark blue background and cyan text.
        backgroundColor = sharedPreferences.getInt("speedo_background_color", Color.parseColor("#000033"));
        textColor = sharedPreferences.getInt("speedo_text_color", Color.parseColor("#00ffff"));

        isSimpleMode = sharedPreferences.getBoolean("speedo_simple_mode", false);
        isHudMode = sharedPreferences.getBoolean("speedo_hud_mode", false);
        brightness = sharedPreferences.getString("speedo_brightness", "high");

        textSize = sharedPreferences.getString("pref_text_size", "160");

        if (speedUnit.equals("k")) {
            unitTextView.setText("kmh");
            tripUnitTextView.setText("km");
        } else if (speedUnit.equals("m")) {
            unitTextView.setText("mph");
            tripUnitTextView.setText("mile");
        } else {
            unitTextView.setText("kmh");
            tripUnitTextView.setText("km");
        }

        // A stored value of 0, which is fully transparent black, is treated as unset and leaves
        // the layout colour unchanged; the text colour check below works the same way.
        if (backgroundColor != 0) {
            constraintLayout.setBackgroundColor(backgroundColor);
        }
        if (textColor != 0) {
            timeTextView.setTextColor(textColor);
            tripTextView.setTextColor(textColor);
            speedTextView.setTextColor(textColor);
            maxSpeedTextView.setTextColor(textColor);
            averageSpeedTextView.setTextColor(textColor);
            unitTextView.setTextColor(textColor);
            amPmTextView.setTextColor(textColor);
            tripUnitTextView.setTextColor(textColor);
            maxShowTextView.setTextColor(textColor);
            avgShowTextView.setTextColor(textColor);

            // Keeps only the RGB bits and prefixes alpha 0x15, which is 21 out of 255 or about 8%
            // opacity, so demoTextView shows faintly in the text colour. For textColor 0xFF00FFFF
            // the parsed string is #1500FFFF.
            String hexColor = String.format("%06X", (0xFFFFFF & textColor));
            int colorWithOpacity = Color.parseColor("#" + "15" + hexColor);
            demoTextView.setTextColor(colorWithOpacity);

            // The border and button text are recoloured only when the background is a
            // GradientDrawable; any other background leaves both as they are.
            Drawable drawable = pauseResetButton.getBackground();
            if (drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                gradientDrawable.setStroke(8, textColor); // Set the stroke width and color
                pauseResetButton.setTextColor(textColor);
            }
        }

        // Simple mode hides the time, trip, maximum, average and pause/reset views. Among the text
        // views it leaves only the speed, its unit and demoTextView.
        if (isSimpleMode) {
            timeTextView.setVisibility(View.GONE);
            tripTextView.setVisibility(View.GONE);
            maxSpeedTextView.setVisibility(View.GONE);
            averageSpeedTextView.setVisibility(View.GONE);
            amPmTextView.setVisibility(View.GONE);
            tripUnitTextView.setVisibility(View.GONE);
            maxShowTextView.setVisibility(View.GONE);
            avgShowTextView.setVisibility(View.GONE);
            pauseResetButton.setVisibility(View.GONE);
        } else {
            timeTextView.setVisibility(View.VISIBLE);
            tripTextView.setVisibility(View.VISIBLE);
            maxSpeedTextView.setVisibility(View.VISIBLE);
            averageSpeedTextView.setVisibility(View.VISIBLE);
            amPmTextView.setVisibility(View.VISIBLE);
            tripUnitTextView.setVisibility(View.VISIBLE);
            maxShowTextView.setVisibility(View.VISIBLE);
            avgShowTextView.setVisibility(View.VISIBLE);
            pauseResetButton.setVisibility(View.VISIBLE);
        }

        // The flip is applied to the root layout so the whole screen mirrors as one.
        if (isHudMode) {
            dohudMode(constraintLayout, true);
        } else {
            dohudMode(constraintLayout, false);
        }

        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting and OFF gives the
        // lowest level. Any other value keeps the brightness already set on the window, which
        // onCreate makes full.
        if (brightness.equals("system")) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            getWindow().setAttributes(layoutParams);
        } else if (brightness.equals("high")) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
            getWindow().setAttributes(layoutParams);
        } else if (brightness.equals("medium")) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // screenBrightness ranges from 0 to 1
            layoutParams.screenBrightness = 0.5f;
            getWindow().setAttributes(layoutParams);
        } else if (brightness.equals("low")) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF;
            getWindow().setAttributes(layoutParams);
        }

        // setTextSize(float) takes scaled pixels, so the default "160" gives 160sp. A stored value
        // that is not a number makes parseFloat throw NumberFormatException.
        if (speedTextView != null) {
            float textSizeFloat = Float.parseFloat(textSize);
            speedTextView.setTextSize(textSizeFloat);
            demoTextView.setTextSize(textSizeFloat);
        }
        Log.i("alex", "unit: " + speedUnit + " :: brightness: " + brightness);
    }

    /**
     * Asks the settings client whether the device location settings can satisfy locationRequest,
     * and on success starts updates if a permission is held. A resolvable failure shows the system
     * dialog, whose answer arrives in onActivityResult with REQUEST_CHECK_SETTINGS.
     */
    public void startLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(task1 -> {
            try {
                // getResult(ApiException.class) rethrows a settings failure as ApiException, so
                // the catch below can inspect its status code.
                LocationSettingsResponse response = task1.getResult(ApiException.class);

                // All location settings are satisfied. You can proceed with location-dependent operations.
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Here updates need at least one of the two permissions. When neither is held
                    // a request is made, and onRequestPermissionsResult calls startLocation again
                    // once both are granted.
                    permission_check();
                    return;
                }
                // A null Looper delivers the callback on the calling thread's looper. This
                // completion listener runs on the main thread, so the callback can update views
                // directly.
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
            } catch (ApiException exception) {
                // Status codes other than the two handled here fall through with no message.
                switch (exception.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Any exception thrown while starting the resolution dialog, such as a
                            // failed intent send, ends in the same toast.
                            resolvable.startResolutionForResult(MainActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (Exception e) {
                            Toast.makeText(MainActivity.this, "Enable Location", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the settings, so we won't show the dialog.
                        Toast.makeText(MainActivity.this, "Enable Location", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final LocationSettingsStates states = LocationSettingsStates.fromIntent(getIntent());

        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:

                // RESULT_OK means the user accepted the settings change, so the settings check
                // runs again before updates begin.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        startLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(this, "Enable Location", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }

    // Request Location
    public void buildLocationRequest() {
        // Interval and fastest interval of 1 ms with zero displacement ask for every fix the
        // provider produces at high accuracy. The interval is a request, and the provider decides
        // the actual rate.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1);
        locationRequest.setFastestInterval(1);
        locationRequest.setSmallestDisplacement(0);
    }

    private void buildLocationCallBack(Context context) {
        // Built once in onCreate and shared by startLocation, onResume and onPause. They must pass
        // this same instance, or removeLocationUpdates would not stop these updates.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Location location = null;
                double speed;
                // The count is raised before the average is computed; the formula below depends on
                // this order.
                locationCount++;
                // Each batch is reduced to its last location, so earlier locations in the same
                // result are not used for speed or distance.
                location = locationResult.getLastLocation();
                // Location.getSpeed() is in metres per second and is 0 when the fix carries no
                // speed, so such fixes pull the average down.
                // Incremental mean: new = ((n - 1) * old + speed) / n, with n already counting
                // this fix, so it is at least 1 and never divides by zero. Example: an average of
                // 10 m/s over 3 fixes and a new speed of 14 m/s give (3 * 10 + 14) / 4 = 11 m/s.
                // averageSpeed and locationCount must always be reset or restored together.
                averageSpeed = ((locationCount - 1) * averageSpeed + location.getSpeed()) / locationCount;
                speed = location.getSpeed();

                // maxSpeed only grows. It goes back to 0 only through reset or a fresh activity
                // without saved state.
                if (maxSpeed < speed) {
                    maxSpeed = speed;
                }

                // Views are updated only for units "k" and "m". Any other stored unit still
                // updates the totals but leaves the text unchanged, even though onStart labels it
                // kmh.
                if (speedUnit.equals("k")) {
                    speedTextView.setText(String.valueOf(utils.mPerSecondToKmPerHour(speed)));
                    maxSpeedTextView.setText(String.valueOf(utils.mPerSecondToKmPerHour(maxSpeed)));
                    averageSpeedTextView.setText(String.valueOf(utils.mPerSecondToKmPerHour(averageSpeed)));
                } else if (speedUnit.equals("m")) {
                    speedTextView.setText(String.valueOf(utils.mPerSecondToMilesPerHour(speed)));
                    maxSpeedTextView.setText(String.valueOf(utils.mPerSecondToMilesPerHour(maxSpeed)));
                    averageSpeedTextView.setText(String.valueOf(utils.mPerSecondToMilesPerHour(averageSpeed)));
                }

                // Adds the great-circle metres between consecutive fixes. The trip view is
                // refreshed only from the second fix on, because the first has no predecessor.
                if (lastLocation != null) {
                    tripDistance = tripDistance + getDistance(location, lastLocation);
                    if (speedUnit.equals("k")) {
                        tripTextView.setText(String.format("%.01f", utils.mToKm(tripDistance)));
                    } else if (speedUnit.equals("m")) {
                        tripTextView.setText(String.format("%.01f", utils.mToMile(tripDistance)));
                    }
                }
                // Stored after the distance step, so the next fix measures from this one.
                lastLocation = location;
            }
        };
    }

    public void permission_check() {
        // The same array is checked and requested. Request code 1 is the value
        // onRequestPermissionsResult looks for.
        final String MY_PERMISSIONS[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!hasPermissions(this, MY_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, MY_PERMISSIONS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one used in permission_check. Empty results mean the request
        // was cancelled, as a second one is while the first dialog is still open.
        if (requestCode == 1 && grantResults.length > 0) {
            // Both permissions must be granted before location is restarted; otherwise only a
            // toast is shown.
            if (!hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
            } else {
                startLocation();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeping the screen on and receiving location updates are tied to visibility: both are
        // cleared here and set up again in onResume.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        if (broadcastReceiver != null) {
            // Unregisters the receiver that onResume registered. onResume creates a new receiver
            // each time, so each pause matches one registration.
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both permissions must be granted for updates to resume here, whereas startLocation
        // accepts either one.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_TIME_TICK is sent once a minute and reaches only receivers registered in
                // code, which is why it is registered at runtime rather than in the manifest.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    String dateString[] = sdfWatchTime.format(new Date()).split(" ");
                    timeTextView.setText(dateString[0]);
                    amPmTextView.setText(dateString[1]);
                }
            }
        };
        registerReceiver(broadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }


    /**
     * SphericalUtil returns the great-circle distance in metres on a spherical Earth model;
     * altitude is ignored.
     */
    public double getDistance(Location location, Location lastLocation) {
        return SphericalUtil.computeDistanceBetween(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreate. locationCount is saved with averageSpeed so the
        // running mean resumes with its correct weight.
        outState.putDouble("distance", tripDistance);
        outState.putDouble("maxspeed", maxSpeed);
        outState.putDouble("averagespeed", averageSpeed);
        outState.putLong("l", locationCount);
        Log.i("MySpeedoAlex", "saved: " + String.valueOf(maxSpeed));
    }

    /**
     * The View parameter matches the signature of an android:onClick handler. lastLocation is
     * kept, so the first fix after a reset still adds the segment from the fix before it.
     */
    public void reset(View view) {
        tripDistance = 0d;
        maxSpeed = 0d;
        averageSpeed = 0d;
        // restart the running average together with its sample count
        locationCount = 0;
        if (speedUnit.equals("k")) {
            tripTextView.setText(String.format("%.01f", utils.mToKm(tripDistance)));
            maxSpeedTextView.setText(String.valueOf(utils.mPerSecondToKmPerHour(maxSpeed)));
            averageSpeedTextView.setText(String.valueOf(utils.mPerSecondToKmPerHour(averageSpeed)));
        } else if (speedUnit.equals("m")) {
            tripTextView.setText(String.format("%.01f", utils.mToMile(tripDistance)));
            maxSpeedTextView.setText(String.valueOf(utils.mPerSecondToMilesPerHour(maxSpeed)));
            averageSpeedTextView.setText(String.valueOf(utils.mPerSecondToMilesPerHour(averageSpeed)));
        }
        Toast.makeText(this, "Reset Completed", Toast.LENGTH_SHORT).show();
    }

    /**
     * A scaleY of -1 flips the view about its pivot, which is its centre by default, so the layout
     * keeps its place while its content is mirrored top to bottom.
     */
    public void dohudMode(View view, boolean booleanHudMode) {
        // HUD mode mirrors the layout vertically for windshield reflection
        if (booleanHudMode) {
            view.setScaleY(-1);
        } else {
            view.setScaleY(1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back toggles the exit panel and never calls super, so in this class the activity
        // finishes only through exitApp.
        if (exitLayout.getVisibility() != View.VISIBLE) {
            showExitDailog();
        } else {
            hideExitDailog();
        }
    }

    private void hideExitDailog() {
        // Hides the panel and plays the slide-down animation on it; showExitDailog is the reverse.
        exitLayout.setVisibility(View.GONE);
        exitLayout.startAnimation(slideDownAnimation);
    }

    private void showExitDailog() {
        // For purchasers, the exit panel is shown without the ad_layout container and the ad_key
        // view.
        if (MyApplication.isInAppPurchased) {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
            findViewById(R.id.ad_key).setVisibility(View.GONE);
        }

        // bringToFront raises the panel above its siblings, so it covers the readout while shown.
        exitLayout.bringToFront();
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(slideUpAnimation);
    }


    public void exitApp(View view) {
        finish();
    }

    public void exitScreenGone(View view) {
        // Hides the panel at once, without the slide-down animation that hideExitDailog plays.
        findViewById(R.id.exit_layout).setVisibility(View.GONE);
    }


    // Banner ads

    public void loadHighBanner() {
        // Each load adds a new AdView to ad_layout, so after a failure the fallback banner is
        // appended next to the earlier view.
        ViewGroup viewGroup = findViewById(R.id.ad_layout);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getString(R.string.banner_high));
        // Add the ad view to your activity layout
        viewGroup.addView(adView);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // On failure, the next ad unit is tried through loadMediumBanner.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
                loadMediumBanner();
            }

        });
    }

    public void loadMediumBanner() {
        ViewGroup viewGroup = findViewById(R.id.ad_layout);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getString(R.string.banner_medium));
        // Add the ad view to your activity layout
        viewGroup.addView(adView);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
                Log.d("status", "Ad Loaded Not");
                // The chain ends at loadLowBanner, which attaches no listener, so a third failure
                // is not followed by another attempt.
                loadLowBanner();
            }

        });
    }

    public void loadLowBanner() {
        ViewGroup viewGroup = findViewById(R.id.ad_layout);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getString(R.string.banner_low));
        // Add the ad view to your activity layout
        viewGroup.addView(adView);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Last step of the fallback chain; no listener is attached, so neither its success nor its
        // failure triggers any further action.
        adView.loadAd(adRequest);
    }
}
