// Stand-in for Google Play Billing (no Play Store here). It answers unpaid unless test code sets BillingClient.paid.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
