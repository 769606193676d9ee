/*
 * Shows one full-screen interstitial ad and then closes. onCreate starts loadAd with the medium ad
 * unit; if that load fails, loadLowInterstitial tries the low unit, and if that also fails the
 * activity closes without an ad. An ad is shown as soon as it loads, and dismissal or failure to
 * show ends the activity. Every exit sets RESULT_OK, so the caller continues the same way whether
 * or not an ad appeared.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inter);
        loadAd();
    }

    /**
     * First step of the fallback chain: one attempt with the medium unit id, shown directly from
     * onAdLoaded.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_medium), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The callback is attached before show so that dismissal and show failures reach
                // it and close the activity.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.

                    }

                    // Finishing on dismissal returns control to the caller once the user closes
                    // the ad.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    // If the loaded ad cannot be shown, the activity still closes rather than
                    // staying on an empty layout.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.

                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.

                    }
                });
                interstitialAd.show(InterActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed medium load falls back once to the low unit; there are no further
                // retries.
                loadLowInterstitial();
            }
        });
    }
    /**
     * Same flow as loadAd but with the low unit id; this is the last step of the chain.
     */
    private void loadLowInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_low), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.

                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.

                    }
                });
                // Shown immediately, like the medium ad, using this activity as the host.
                interstitialAd.show(InterActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Both loads have failed, so the activity closes with RESULT_OK and no ad.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
