/*
 * Static helpers that convert metres to kilometres or miles and metres per second to whole km/h or
 * mph. They also show the instruction dialog, which a stored "don't show again" flag can suppress
 * for later calls.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.CheckBox;

/**
 * Unit conversions for the speedometer and the instruction dialog of the main screen.
 */
public class utils {
    /**
     * The international mile in metres, shared by both mile conversions.
     */
    private static final double METRES_PER_MILE = 1609.344;
    private static final String DONT_SHOW_INSTRUCTIONS_KEY = "dont_show_instructions";

    public static double mToKm(double metres) {
        return metres / 1000;
    }

    public static double mToMile(double metres) {
        return metres / METRES_PER_MILE;
    }

    public static int mPerSecondToKmPerHour(double metresPerSecond) {
        // 1 m/s is 3.6 km/h, and Math.round rounds half up: 20 m/s gives 72, and 5 m/s gives 18.
        return (int) Math.round(metresPerSecond * 3.6);
    }

    public static int mPerSecondToMilesPerHour(double metresPerSecond) {
        // 20 m/s gives 72000 / 1609.344 = 44.74, which rounds to 45 mph.
        return (int) Math.round(metresPerSecond * 3600 / METRES_PER_MILE);
    }

    /**
     * Shows the instructions unless the user has ticked "don't show again" before.
     */
    public static void showInstructionDialog(Activity activity) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Once the flag is true the method returns before building any dialog.
        if (sharedPreferences.getBoolean(DONT_SHOW_INSTRUCTIONS_KEY, false)) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.my_instruction_dialog);
        CheckBox dontShowAgainCheckBox = dialog.findViewById(R.id.dontShowAgainCheckBox);
        // Every toggle is stored at once, so unticking the box before OK stores false again.
        dontShowAgainCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                sharedPreferences.edit().putBoolean(DONT_SHOW_INSTRUCTIONS_KEY, isChecked).apply());
        dialog.findViewById(R.id.instructions_dialog_okTextView).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
