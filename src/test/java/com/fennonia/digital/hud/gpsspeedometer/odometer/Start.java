package com.fennonia.digital.hud.gpsspeedometer.odometer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric, its host: `mvn test -Dtest=Start`. It does the host's part
 * and no more, then prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The launcher opens SplashActivity, which finishes in onCreate after it opens MainActivity. */
    static ActivityController<MainActivity> launch() {
        // Robolectric creates no manifest providers; Android creates this one before the app starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new IllegalStateException("SplashActivity opened " + next);
        }
        if (splash.get().isFinishing()) {
            splash.destroy();
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void run() {
        MainActivity main = launch().get();
        System.out.println("Main screen: " + main.timeTextView.getText() + " " + main.amPmTextView.getText()
                + " | speed " + main.speedTextView.getText() + " " + main.unitTextView.getText()
                + " | " + main.maxShowTextView.getText() + " " + main.maxSpeedTextView.getText()
                + " | " + main.avgShowTextView.getText() + " " + main.averageSpeedTextView.getText()
                + " | trip " + main.tripTextView.getText() + " " + main.tripUnitTextView.getText());
    }
}
