/*
 * Checks the start path and the app-open ad requests. Start.launch goes from SplashActivity to
 * MainActivity, and each test moves the process to the background when it ends. The ad tests count
 * the "AppOpenAd" load messages that MainActivityTest.adLoads collects from the "Ads" log tag.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * The process lifecycle outlives a test here, so each test sends the app to the background again
 * and the app of each test stops observing it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void stopObserving() {
        // The cast requires the Robolectric application to be MyApplication.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((MyApplication) RuntimeEnvironment.getApplication());
    }

    private static void toBackground(ActivityController<?> controller) {
        controller.pause().stop();
        // ProcessLifecycleOwner posts its pause and stop events with a delay, so idling for a full
        // second lets the process actually reach the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void launcherOpensTheMainScreen() {
        ActivityController<MainActivity> main = Start.launch();
        // With no stored unit, the main screen shows km/h.
        assertEquals("kmh", main.get().unitTextView.getText().toString());
        toBackground(main);
    }

    @Test
    public void mainScreenInTheForegroundAsksForAnAppOpenAdHighThenMediumThenLow() {
        // Creates the provider that sets up ProcessLifecycleOwner, so the foreground event reaches
        // the app.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.idle();
        List<String> loads = MainActivityTest.adLoads("AppOpenAd");
        // Three requests: each reports no fill, so the next tier is asked, in the order high,
        // medium, low.
        assertEquals(3, loads.size());
        assertTrue(loads.get(0).endsWith("/1111111111: no fill"));
        assertTrue(loads.get(1).endsWith("/2222222222: no fill"));
        assertTrue(loads.get(2).endsWith("/3333333333: no fill"));
        toBackground(main);
    }

    @Test
    public void splashScreenInTheForegroundShowsNoAppOpenAd() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        MainActivityTest.idle(); // the splash screen's own request runs its course
        // Dropping the earlier logs means only the loads caused by start are counted.
        ShadowLog.clear();
        splash.start();
        MainActivityTest.idle();
        assertEquals(0, MainActivityTest.adLoads("AppOpenAd").size());
        splash.stop();
        MainActivityTest.idle();
    }

    @Test
    public void purchasedAppAsksForNoAppOpenAd() {
        // The static flag is set before launch, so the app acts as if ads were already removed.
        MyApplication.isInAppPurchased = true;
        ActivityController<MainActivity> main = Start.launch();
        MainActivityTest.idle();
        assertEquals(0, MainActivityTest.adLoads("AppOpenAd").size());
        toBackground(main);
    }
}
