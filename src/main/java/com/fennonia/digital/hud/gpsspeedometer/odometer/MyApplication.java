/*
 * Starts the mobile ads library when the process is created, loads the saved purchase flag, and
 * shows an app open ad each time the whole app returns to the foreground. Activity start callbacks
 * record the latest started activity, and the process lifecycle ON_START event hands that activity
 * to the inner ad manager. The manager tries three ad units in a fixed order (high, then medium,
 * then low) and keeps at most one loaded ad, which counts as usable for four hours from its load
 * time. After an ad is dismissed or fails to show, loading starts again from the high unit.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Read once in onCreate from the stored preference; while it is true, loadAdHigh returns at
     * once, so no app open ad is ever loaded or shown.
     */
    public static boolean isInAppPurchased;
    public static String IN_APP_PURCHASE_KEY = "is_in_app_purchased";
    public static SharedPreferences sharedPreferences;
    /**
     * Only returned by the getter here; nothing in this class assigns it.
     */
    public static InterstitialAd mInterstitialAd;
    private AppOpenAdManager appOpenAdManager;
    /**
     * Set by onActivityStarted and passed to the ad manager on each process-level start, so the ad
     * is shown over this activity.
     */
    private Activity currentActivity;
    public static Context sContext;
    public static Context getAppContext() {
        return sContext;
    }

    public static InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    @Override

    public void onCreate() {
        super.onCreate();
        // Must run before the preferences lookup below, which reads sContext.
        sContext = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this);
        // Registers this object for process-wide events, which reach onMoveToForeground through
        // the generated lifecycle adapter.
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(sContext);
        // Defaults to false when the key has never been written.
        isInAppPurchased = sharedPreferences.getBoolean(IN_APP_PURCHASE_KEY, false);

    }

    /**
     * Delegates to the manager's two-argument method, which calls the listener at once when no
     * usable ad is held.
     */
    public void showAdIfAvailable(
            @NonNull Activity activity,
            @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    //Load Ad according to priorities
    private class AppOpenAdManager {

        private static final String LOG_TAG = "AppOpenAdManager";

        private static final String AD_UNIT_ID_HIGH = "ca-app-pub-0000000000000000/1111111111";
        private static final String AD_UNIT_ID_MEDIUM = "ca-app-pub-0000000000000000/2222222222";
        private static final String AD_UNIT_ID_LOW = "ca-app-pub-0000000000000000/3333333333";


        /**
         * Holds the one loaded ad that has not been shown yet; cleared after it is dismissed or
         * fails to show.
         */
        private AppOpenAd appOpenAd = null;
        /**
         * Stays true through the whole high, medium and low fallback chain and is cleared only
         * when a unit loads or the low unit fails, which keeps loadAdHigh from starting a second
         * chain.
         */
        private boolean isLoadingAd = false;
        /**
         * Set just before show and cleared in the dismiss and failure callbacks, so repeated
         * foreground events cannot show an ad twice.
         */
        private boolean isShowingAd = false;

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        private long loadTime = 0;

        /**
         * Constructor.
         */
        public AppOpenAdManager() {
        }

        /**
         * Load an ad.
         *
         * @param context the context of the activity that loads the ad
         */

        private void loadAdHigh(final Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable() || isInAppPurchased) {
                return;
            }
            // Marked before the asynchronous load, so calls that arrive while it runs are turned
            // away by the check above.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, AD_UNIT_ID_HIGH, request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            // Recorded as epoch milliseconds; isAdAvailable measures the four-hour
                            // window from this value.
                            loadTime = (new Date()).getTime();
                            Log.d(LOG_TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // On failure the medium unit is tried next, and isLoadingAd stays true
                            // meanwhile.
                            loadAdMedium(context);
                        }
                    });
        }
        /**
         * Second step of the chain, reached only from the high unit's failure callback, so it runs
         * no guard checks of its own.
         */
        private void loadAdMedium(final Context context) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, AD_UNIT_ID_MEDIUM, request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                            Log.d(LOG_TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadAdLow(context);
                        }
                    });
        }
        private void loadAdLow(final Context context) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, AD_UNIT_ID_LOW, request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                            Log.d(LOG_TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the flag here lets the next foreground event start the
                            // chain again from the high unit.
                            isLoadingAd = false;
                        }
                    });
        }

        /**
         * Check if ad exists and can be shown.
         */
        private boolean isAdAvailable() {
            // An ad older than four hours counts as missing, so showAdIfAvailable starts a fresh
            // load instead of showing it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        /**
         * Check if ad was loaded less than n hours ago.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Example: an ad loaded at 1,000,000 ms and checked at 11,800,000 ms gives 10,800,000
            // ms, which is three hours and below 4 × 3,600,000 = 14,400,000, so the ad is still
            // usable.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * Show the ad unless the activity is the splash screen.
         */
        private void showAdIfAvailable(@NonNull final Activity activity) {
            // getLocalClassName drops the application package prefix, so the comparison below
            // matches only when the splash activity sits directly in that package.
            String className = activity.getLocalClassName();
            if (!className.equals(SplashActivity.class.getSimpleName())) {

                // Passes an empty listener because a foreground show needs no follow-up action.
                showAdIfAvailable(
                        activity,
                        new OnShowAdCompleteListener() {
                            @Override
                            public void onShowAdComplete() {
                            }
                        });
            }

        }

        /**
         * Shows the ad if one isn't already showing.
         */
        public void showAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // The caller is released at once so it does not wait on an ad that is not there,
                // and then a new load chain begins for the next time.
                onShowAdCompleteListener.onShowAdComplete();
                loadAdHigh(activity);
                return;
            }

            // The callback is attached before show so that dismissal and failure of this
            // particular ad are caught.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.d(LOG_TAG, "Ad dismissed fullscreen content.");
                            // Clearing the ad before the listener runs makes isAdAvailable false,
                            // so a show request made from the listener starts a load instead of
                            // reusing the spent ad.
                            appOpenAd = null;
                            isShowingAd = false;

                            onShowAdCompleteListener.onShowAdComplete();
                            // Preloads the next ad so that one may be ready at the next foreground
                            // event.
                            loadAdHigh(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.d(LOG_TAG, adError.getMessage());
                            appOpenAd = null;
                            isShowingAd = false;

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAdHigh(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(LOG_TAG, "Ad showed fullscreen content.");
                        }
                    });
            // Set before show so that a second call made while the ad is on screen returns at the
            // check above.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        /**
         * Called once the ad is dismissed or fails to show, or at once when no ad is ready.
         */
        void onShowAdComplete();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Only started activities are recorded; the other activity callbacks are left empty.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {


    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Runs once per process-wide start, not on each activity start, so moving between
        // activities inside the app shows no ad.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }
}
