// Stand-in for Google Play Billing (no Play Store here). It answers unpaid unless test code sets BillingClient.paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Imitates Play billing with purchases kept in a private SharedPreferences file, keyed by token;
 * each answer reaches its listener later on the main looper.
 */
public class BillingClient {
    /** Only test code sets this: true makes the store take payment for a purchase flow. */
    public static boolean paid;

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    /** This account's purchases as the store keeps them: purchase token to acknowledged. */
    private final SharedPreferences store;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.store = context.getSharedPreferences("billing_stand_in_purchases", Context.MODE_PRIVATE);
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds at once, with no service to bind and no disconnect callback ever,
        // unlike the library.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> products = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            // Any product id gets details here, where the library returns only the app's
            // configured products.
            products.add(new ProductDetails(product.productId));
        }
        mainHandler.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), products));
    }

    /** Unpaid, the user leaves the flow without paying; paid, the store records a new purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!paid) {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            String token = UUID.randomUUID().toString();
            store.edit().putBoolean(token, false).commit();
            List<Purchase> purchases = Collections.singletonList(new Purchase(token, false));
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            owned.add(new Purchase(entry.getKey(), (Boolean) entry.getValue()));
        }
        mainHandler.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        if (store.contains(params.purchaseToken)) {
            store.edit().putBoolean(params.purchaseToken, true).commit();
            code = BillingResponseCode.OK;
        }
        BillingResult result = new BillingResult(code);
        mainHandler.post(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted here, unlike the library, whose builder throws when none
            // is set.
            return new BillingClient(context, listener);
        }
    }
}
