// Stand-in for Google Mobile Ads (no ad server here): every load fails with "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/** The ad server of this stand-in: there is none, so each load fails after the load call returns. */
public final class NoAdServer {
    public static void load(String format, String adUnitId, Consumer<LoadAdError> onAdFailedToLoad) {
        Log.i("Ads", format + ".load " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> onAdFailedToLoad.accept(new LoadAdError("No fill.")));
    }
}
