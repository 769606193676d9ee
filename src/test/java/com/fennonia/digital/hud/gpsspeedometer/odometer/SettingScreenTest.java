/*
 * Sets each preference through the SettingScreen controls, then starts MainActivity and checks how
 * it shows them. It also checks that reset restores the defaults. The settings icon is checked to
 * go through InterActivity first and to open SettingScreen directly for a purchased app.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    /** Taps a row, then the item at that position of the dialog that the row opens. */
    private static void choose(SettingScreen screen, int rowId, int position) {
        // Opens the dialog by clicking the row, then chooses the item.
        choose(() -> screen.findViewById(rowId).performClick(), position);
    }

    /** The unit, brightness and text-size rows have no id: their handlers open the dialog. */
    private static void choose(Runnable openRow, int position) {
        openRow.run();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item click runs the dialog's single-choice listener, which stores the value and
        // dismisses; the following assert checks the dismissal.
        dialog.getListView().performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
    }

    private static int backgroundOf(MainActivity main) {
        // Requires the root background to be a ColorDrawable.
        return ((ColorDrawable) main.findViewById(R.id.activity_my_speedo_root).getBackground()).getColor();
    }

    @Test
    public void eachChosenSettingChangesTheMainScreen() {
        SettingScreen screen = Robolectric.buildActivity(SettingScreen.class).setup().get();
        // Unit position 1 gives mph and mile, as asserted below.
        choose(() -> screen.chooseSpeedUnit(null), 1);
        // Colour position 1 is black and position 5 is yellow, by the order of
        // SettingScreen.COLORS.
        choose(screen, R.id.speedo_settings_activity_backgroundColorLinearLayout, 1);
        choose(screen, R.id.speedo_settings_activity_textColorLinearLayout, 5);
        ((CheckBox) screen.findViewById(R.id.speedo_settings_activity_simpleModeBox)).performClick();
        ((CheckBox) screen.findViewById(R.id.speedo_settings_activity_hudModeBox)).performClick();
        // Brightness position 3 leads to a window brightness of 0, and text size position 0 to 100
        // sp, as asserted below.
        choose(() -> screen.chooseBrightness(null), 3);
        choose(() -> screen.chooseTextSize(null), 0);

        MainActivity main = MainActivityTest.startMain().get();
        assertEquals("mph", main.unitTextView.getText().toString());
        assertEquals("mile", main.tripUnitTextView.getText().toString());
        assertEquals(Color.BLACK, backgroundOf(main));
        assertEquals(Color.YELLOW, main.speedTextView.getCurrentTextColor());
        // Simple mode hides the trip, and HUD mode mirrors the layout vertically with scaleY -1.
        assertEquals(View.GONE, main.tripTextView.getVisibility());
        assertEquals(-1f, main.constraintLayout.getScaleY(), 0);
        assertEquals(0f, main.getWindow().getAttributes().screenBrightness, 0);
        // getTextSize is in pixels, and dividing by scaledDensity turns it back into sp.
        assertEquals(100f, main.speedTextView.getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void resetBringsTheDefaultsBack() {
        SettingScreen screen = Robolectric.buildActivity(SettingScreen.class).setup().get();
        choose(() -> screen.chooseSpeedUnit(null), 1);
        choose(screen, R.id.speedo_settings_activity_backgroundColorLinearLayout, 2);
        CheckBox hudModeBox = screen.findViewById(R.id.speedo_settings_activity_hudModeBox);
        hudModeBox.performClick();
        choose(() -> screen.chooseBrightness(null), 2);

        screen.findViewById(R.id.speedo_settings_activity_resetLinearLayout).performClick();
        // The reset handler unticks the HUD box as well as removing the keys.
        assertFalse(hudModeBox.isChecked());
        MainActivity main = MainActivityTest.startMain().get();
        assertEquals("kmh", main.unitTextView.getText().toString());
        // With the keys removed, the defaults return: navy background, km/h, no mirroring and full
        // brightness.
        assertEquals(Color.parseColor("#000033"), backgroundOf(main));
        assertEquals(1f, main.constraintLayout.getScaleY(), 0);
        assertEquals(1f, main.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void settingsIconShowsTheInterstitialFirstThenTheSettings() {
        MainActivityTest.readyGps(RuntimeEnvironment.getApplication());
        MainActivity main = MainActivityTest.startMain().get();
        main.findViewById(R.id.iv_setting).performClick();
        // For an unpurchased app, the settings icon starts InterActivity for a result instead of
        // the settings.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(InterActivity.class.getName(), forResult.intent.getComponent().getClassName());

        InterActivity inter = Robolectric.buildActivity(InterActivity.class, forResult.intent).setup().get();
        MainActivityTest.idle();
        List<String> loads = MainActivityTest.adLoads("InterstitialAd");
        // Two interstitial loads, medium then low, with no high tier. The activity then finishes
        // with RESULT_OK.
        assertEquals(2, loads.size());
        assertTrue(loads.get(0).contains(inter.getString(R.string.interstitial_medium)));
        assertTrue(loads.get(1).contains(inter.getString(R.string.interstitial_low)));
        assertTrue(inter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(inter).getResultCode());

        // Handing RESULT_OK back to the main screen makes it open SettingScreen.
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsIconOpensTheSettingsDirectlyForAPurchasedApp() {
        // With the purchase flag set, the interstitial step is skipped.
        MyApplication.isInAppPurchased = true;
        MainActivityTest.readyGps(RuntimeEnvironment.getApplication());
        MainActivity main = MainActivityTest.startMain().get();
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
