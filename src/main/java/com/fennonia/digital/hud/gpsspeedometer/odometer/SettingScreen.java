/*
 * Edits the speedometer preferences in the default SharedPreferences. The two check boxes write
 * their booleans on every change. The colour rows and the unit, brightness and text-size handlers
 * open single-choice dialogs that preselect the stored value, store the tapped item and then
 * dismiss. The reset row removes the stored keys so that readers fall back to their defaults.
 * onCreate must run before any handler, because it assigns sharedPreferences, which every handler
 * uses.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

/**
 * Writes the preferences that MainActivity reads in onStart. Each choice is stored at once.
 */
public class SettingScreen extends AppCompatActivity {
    /**
     * Parallel to COLORS: a dialog position indexes both arrays, so the two must keep the same
     * length and order.
     */
    private static final String[] COLOR_NAMES = {"Navy", "Black", "White", "Cyan", "Green", "Yellow", "Red"};
    /**
     * COLORS[0] (navy) is the background default and COLORS[3] (cyan) is the text default, as
     * passed in onCreate.
     */
    private static final int[] COLORS = {Color.parseColor("#000033"), Color.BLACK, Color.WHITE,
            Color.parseColor("#00ffff"), Color.GREEN, Color.YELLOW, Color.RED};

    SharedPreferences sharedPreferences;
    CheckBox simpleModeBox, hudModeBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_speedo_settings);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        simpleModeBox = findViewById(R.id.speedo_settings_activity_simpleModeBox);
        hudModeBox = findViewById(R.id.speedo_settings_activity_hudModeBox);
        // The boxes are set before their listeners are attached, so showing the stored state
        // writes nothing back.
        simpleModeBox.setChecked(sharedPreferences.getBoolean("speedo_simple_mode", false));
        hudModeBox.setChecked(sharedPreferences.getBoolean("speedo_hud_mode", false));
        simpleModeBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                sharedPreferences.edit().putBoolean("speedo_simple_mode", isChecked).apply());
        hudModeBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                sharedPreferences.edit().putBoolean("speedo_hud_mode", isChecked).apply());

        findViewById(R.id.speedo_settings_activity_backgroundColorLinearLayout).setOnClickListener(view ->
                chooseColor(R.string.background_color, "speedo_background_color", COLORS[0]));
        findViewById(R.id.speedo_settings_activity_textColorLinearLayout).setOnClickListener(view ->
                chooseColor(R.string.text_color, "speedo_text_color", COLORS[3]));
        // setChecked(false) fires both listeners, which write false. The remove chain queued
        // afterwards then deletes those keys, so the preferences end up absent rather than false.
        findViewById(R.id.speedo_settings_activity_resetLinearLayout).setOnClickListener(view -> {
            simpleModeBox.setChecked(false);
            hudModeBox.setChecked(false);
            sharedPreferences.edit().remove("speedo_unit").remove("speedo_background_color")
                    .remove("speedo_text_color").remove("speedo_simple_mode").remove("speedo_hud_mode")
                    .remove("speedo_brightness").remove("pref_text_size").apply();
        });
    }

    /**
     * Takes a View so that it fits a click handler; the view is not used.
     */
    public void chooseSpeedUnit(View view) {
        chooseString(R.string.speed_unit, "speedo_unit", "k", R.array.pref_speedo_unit, R.array.pref_speedo_unit_values);
    }

    public void chooseBrightness(View view) {
        // The same array supplies both the labels and the values, so the stored string is the
        // label itself.
        chooseString(R.string.brightness, "speedo_brightness", "high", R.array.pref_speedo_brightness, R.array.pref_speedo_brightness);
    }

    public void chooseTextSize(View view) {
        chooseString(R.string.text_size, "pref_text_size", "160", R.array.pref_size_list_entries, R.array.pref_size_list_entries_values);
    }

    private void chooseString(int titleId, final String key, String defaultValue, int entriesId, int valuesId) {
        final String[] values = getResources().getStringArray(valuesId);
        // indexOf gives -1 when the stored string is not among the values, and the dialog then
        // shows no item checked.
        int checked = Arrays.asList(values).indexOf(sharedPreferences.getString(key, defaultValue));
        // The entries and values arrays must line up, because the tapped position "which" indexes
        // the values array.
        new AlertDialog.Builder(this).setTitle(titleId).setSingleChoiceItems(entriesId, checked, (dialog, which) -> {
            sharedPreferences.edit().putString(key, values[which]).apply();
            dialog.dismiss();
        }).show();
    }

    private void chooseColor(int titleId, final String key, int defaultColor) {
        int color = sharedPreferences.getInt(key, defaultColor);
        // -1 leaves nothing preselected if the stored int matches none of COLORS. With no stored
        // colour for the background, the default navy matches index 0.
        int checked = -1;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this).setTitle(titleId).setSingleChoiceItems(COLOR_NAMES, checked, (dialog, which) -> {
            // Stores the colour int itself, not its name.
            sharedPreferences.edit().putInt(key, COLORS[which]).apply();
            dialog.dismiss();
        }).show();
    }
}
