/*
 * Tests the main screen's readings, clock, exit panel, ads, permission and GPS-settings flows, and
 * instruction dialog. readyGps, idle, startMain and adLoads are shared by the other test classes.
 * fix feeds simulated GPS locations through the shadow LocationManager and idles so MainActivity
 * handles each one before the asserts. drive stores a unit, starts the screen and sends two fixes
 * whose speeds and distance give the worked numbers checked below.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test instance gets the Robolectric application and its LocationManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);
    /**
     * Counts the fixes sent, so each fix gets a later time.
     */
    private int fixes;

    /** Location permission granted and GPS on, as on a phone that is ready to go. */
    static void readyGps(Application app) {
        // Grants both location permissions, so the screen can request updates without a prompt.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(GPS_PROVIDER, true);
    }

    static void idle() {
        // Runs every task queued on the main looper, so location callbacks, broadcasts and ad
        // loads finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<MainActivity> startMain() {
        // setup runs the activity through create, start, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** A GPS fix on the meridian at the given latitude. */
    private void fix(double latitude, float metresPerSecond) {
        Location location = new Location(GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setSpeed(metresPerSecond);
        // ++fixes spaces the fixes one second apart in both clocks: the first gets 1000 ms and 1e9
        // ns.
        location.setTime(1000L * ++fixes);
        location.setElapsedRealtimeNanos(1_000_000_000L * fixes);
        shadowOf(locationManager).simulateLocation(location);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The loads of one ad format that the ads stand-in logged, in order. */
    static List<String> adLoads(String format) {
        // Keeps the messages of the "Ads" tag that start with, for example, "AdView.load", in
        // logged order.
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(format + ".load")).collect(Collectors.toList());
    }

    /** 10 m/s, then 20 m/s 0.01 degree (1112 m) further north. */
    private ActivityController<MainActivity> drive(String unit) {
        readyGps(app);
        // commit writes synchronously, so the unit is stored before MainActivity starts and reads
        // it.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("speedo_unit", unit).commit();
        ActivityController<MainActivity> controller = startMain();
        fix(0, 10);
        fix(0.01, 20);
        return controller;
    }

    @Test
    public void fixesGiveSpeedMaximumAverageAndTripInKilometres() {
        MainActivity main = drive("k").get();
        // 20 m/s × 3.6 = 72 for both speed and maximum. The average is (10 + 20) / 2 = 15 m/s,
        // which is 54 km/h. The trip is about 1112 m, shown as 1.1 km.
        assertEquals("72", text(main, R.id.tv_speed));
        assertEquals("72", text(main, R.id.tv_max));
        assertEquals("54", text(main, R.id.tv_average));
        assertEquals("1.1", text(main, R.id.tv_trip));
        assertEquals("kmh", text(main, R.id.tv_unit));
        assertEquals("km", text(main, R.id.tv_trip_unit));
        fix(0.01, 5); // slower: the maximum stays, the average falls
        assertEquals("18", text(main, R.id.tv_speed));
        assertEquals("72", text(main, R.id.tv_max));
        // The third fix is at the same latitude, so no distance is added. (10 + 20 + 5) / 3 =
        // 11.67 m/s, which is 42 km/h.
        assertEquals("42", text(main, R.id.tv_average));
    }

    @Test
    public void fixesGiveSpeedMaximumAverageAndTripInMiles() {
        MainActivity main = drive("m").get();
        // 20 m/s is 44.74 mph, shown as 45. The 15 m/s average is 33.55 mph, shown as 34. 1112 m
        // is 0.69 mile, shown as 0.7.
        assertEquals("45", text(main, R.id.tv_speed));
        assertEquals("45", text(main, R.id.tv_max));
        assertEquals("34", text(main, R.id.tv_average));
        assertEquals("0.7", text(main, R.id.tv_trip));
        assertEquals("mph", text(main, R.id.tv_unit));
        assertEquals("mile", text(main, R.id.tv_trip_unit));
    }

    @Test
    public void resetClearsTheTotalsAndRestartsTheAverage() {
        MainActivity main = drive("k").get();
        // The pause/reset button clears max, average and trip and confirms with a toast.
        main.findViewById(R.id.activity_my_speedo_pause_reset_Button).performClick();
        assertEquals("Reset Completed", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0", text(main, R.id.tv_trip));
        assertEquals("0", text(main, R.id.tv_max));
        assertEquals("0", text(main, R.id.tv_average));
        fix(0.01, 5);
        // The average restarts from this single fix: 5 m/s is 18 km/h.
        assertEquals("18", text(main, R.id.tv_average));
    }

    @Test
    public void clockShowsTimeAndMarkerAndFollowsTheMinuteTick() {
        MainActivity main = startMain().get();
        // The clock shows two-digit hours and minutes with a separate AM or PM marker.
        assertTrue(text(main, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertTrue(text(main, R.id.tv_time_am_pm).matches("AM|PM"));
        // Blanking both views means only the minute-tick receiver can fill them again.
        main.timeTextView.setText("");
        main.amPmTextView.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertTrue(text(main, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertTrue(text(main, R.id.tv_time_am_pm).matches("AM|PM"));
    }

    @Test
    public void totalsSurviveRecreation() {
        // recreate destroys the activity and builds a new one from its saved state.
        MainActivity main = drive("k").recreate().get();
        idle();
        assertEquals("72", text(main, R.id.tv_max));
        assertEquals("54", text(main, R.id.tv_average));
        assertEquals("1.1", text(main, R.id.tv_trip));
        fix(0.01, 0); // the restored count weights the restored average: (2 * 15 + 0) / 3 m/s
        // 10 m/s is 36 km/h.
        assertEquals("36", text(main, R.id.tv_average));
    }

    @Test
    public void backShowsAndHidesTheExitPanelAndItsButtonsWork() {
        readyGps(app);
        MainActivity main = startMain().get();
        View panel = main.findViewById(R.id.exit_layout);
        assertEquals(View.GONE, panel.getVisibility());
        // The first back shows the exit panel together with its ad area; a second back hides it.
        main.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_layout).getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        // While the panel is shown, tapping either icon only hides the panel; the check below
        // confirms that no screen was started.
        for (int icon : new int[]{R.id.iv_in_app, R.id.iv_setting}) {
            main.onBackPressed();
            main.findViewById(icon).performClick();
            assertEquals(View.GONE, panel.getVisibility());
        }
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        // "No" hides the panel and keeps the activity, while the exit button finishes it.
        main.findViewById(R.id.exit_dialog_noTextView).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        main.findViewById(R.id.exit_dialog_exitTextView).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitPanelHidesItsAdForAPurchasedApp() {
        // Set before start, so the exit panel's ad area and its key are hidden.
        MyApplication.isInAppPurchased = true;
        MainActivity main = startMain().get();
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ad_key).getVisibility());
    }

    @Test
    public void inAppIconOpensTheRemoveAdsScreen() {
        MainActivity main = startMain().get();
        main.findViewById(R.id.iv_in_app).performClick();
        assertEquals(InAppScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerFallsBackFromHighToMediumToLow() {
        startMain();
        List<String> loads = adLoads("AdView");
        // One banner load per tier, each tried after the previous one fails, in the order high,
        // medium, low.
        assertEquals(3, loads.size());
        assertTrue(loads.get(0).contains(app.getString(R.string.banner_high)));
        assertTrue(loads.get(1).contains(app.getString(R.string.banner_medium)));
        assertTrue(loads.get(2).contains(app.getString(R.string.banner_low)));
    }

    @Test
    public void refusedPermissionIsToldToTheUser() {
        MainActivity main = startMain().get();
        // The location permission is requested with request code 1 at start.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsOffAsksForTheSettingsAndResultOkStartsUpdates() {
        // With GPS off, the screen asks for the location settings through an IntentSender with
        // request code 99.
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, false);
        MainActivity main = startMain().get();
        assertEquals(99, shadowOf(main).getLastIntentSenderRequest().requestCode);
        // A cancelled settings request ends in the "Enable Location" toast and no updates.
        main.onActivityResult(99, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Enable Location", ShadowToast.getTextOfLatestToast());

        readyGps(app); // the user turned GPS on and granted the permission
        fix(0, 10);
        // The speed stays 0 because no updates were requested after the cancel.
        assertEquals("0", text(main, R.id.tv_speed));
        main.onActivityResult(99, Activity.RESULT_OK, null);
        idle();
        fix(0, 10);
        // After RESULT_OK, updates start and 10 m/s shows as 36 km/h.
        assertEquals("36", text(main, R.id.tv_speed));
    }

    @Test
    public void instructionDialogCanBeTurnedOff() {
        startMain();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.dontShowAgainCheckBox)).setChecked(true);
        dialog.findViewById(R.id.instructions_dialog_okTextView).performClick();
        assertFalse(dialog.isShowing());
        startMain();
        // The second start shows no new dialog, so the shown count stays at 1.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
