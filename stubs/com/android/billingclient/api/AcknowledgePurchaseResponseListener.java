// Stand-in for Google Play Billing (no Play Store here). It answers unpaid unless test code sets BillingClient.paid.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
