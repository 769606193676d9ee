// Stand-in for Google Play Billing (no Play Store here). It answers unpaid unless test code sets BillingClient.paid.
package com.android.billingclient.api;

public final class ProductDetails {
    final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }
}
