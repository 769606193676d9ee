/*
 * Sells one one-time in-app product through the Play Billing library and records whether it is
 * owned. onCreate calls billingSetup, whose connection callback runs queryProduct (caches
 * productDetails and sets the button's clickable state) and reloadPurchase (checks existing
 * purchases). Tapping the button calls makePurchase, which needs productDetails to be set first;
 * the result comes back through purchasesUpdatedListener, which hands each purchase to
 * handleNSMPurchase. That method writes the ownership flag into MyApplication's shared preferences
 * and static field, acknowledges new purchases and restarts SplashActivity.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class InAppScreen extends AppCompatActivity {
    /**
     * The only product id this screen uses; both the details query and the purchase flow are built
     * from it.
     */
    private static final String PRODUCT_ID = "remove_speedo_ads";
    private static final String TAG = "InAppScreen";
    private BillingClient billingClient;
    Button purchaseButton;
    private ProductDetails productDetails;
    private Purchase purchase;
    /**
     * Receives the outcome of launchBillingFlow; purchases are handled only when the code is OK
     * and the list is non-null. Each purchase rewrites the flag and starts SplashActivity again,
     * so with several purchases the last one's state is what stays stored.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {

                handleNSMPurchase(purchase);
            }
        } else {
            // Cancellation and every other error only log, leaving the stored flag and the screen
            // as they were.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // The user cancelled the purchase flow.
                Log.i(TAG, "onPurchasesUpdated: Purchase Canceled");
            } else {
                Log.i(TAG, "onPurchasesUpdated: Error");
            }
        }
    };

    /**
     * Answers reloadPurchase; it keeps only the first returned purchase in the field and shows a
     * toast, without touching the stored flag.
     */
    private PurchasesResponseListener purchasesListener = new PurchasesResponseListener() {
        @Override
        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
            if (!list.isEmpty()){
                 purchase = list.get(0);
                Toast.makeText(InAppScreen.this, "item purchased", Toast.LENGTH_SHORT).show();
            }
        }
    };
    void handleNSMPurchase(Purchase purchase){
        // Only the PURCHASED state grants ownership; any other state, such as pending, falls to
        // the else branch and stores false.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            // commit writes synchronously, so the preference is on disk before SplashActivity is
            // restarted below and reads it.
            MyApplication.sharedPreferences.edit().putBoolean(MyApplication.IN_APP_PURCHASE_KEY, true).commit();
            MyApplication.isInAppPurchased = true;
            // Acknowledgement is sent only once; purchases already acknowledged skip the call.
            if(!purchase.isAcknowledged()){
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {

                };
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,acknowledgePurchaseResponseListener);
            }

            }else {
            MyApplication.sharedPreferences.edit().putBoolean(MyApplication.IN_APP_PURCHASE_KEY, false).commit();
            MyApplication.isInAppPurchased = false;
            }

        // Runs on the main thread whatever thread the billing callback used; CLEAR_TOP removes
        // activities above an existing SplashActivity, so the app restarts from it with the new
        // flag.
        runOnUiThread(()->{
           Intent intent = new Intent(this,SplashActivity.class);
           intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           startActivity(intent);
        });
    }

    /**
     * Asks for details of the single INAPP product; the button becomes clickable only when the
     * response list is non-empty, and productDetails keeps its first entry.
     */
    private void queryProduct() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(PRODUCT_ID)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        // process returned productDetailsList
                        if (!productDetailsList.isEmpty()) {
                            productDetails = productDetailsList.get(0);
                            // Button state is changed on the main thread because this response
                            // arrives in a billing callback.
                            runOnUiThread(() -> {
                                purchaseButton.setClickable(true);
                            });
                        } else {
                            runOnUiThread(() -> {
                                purchaseButton.setClickable(false);
                            });
                            Log.i(TAG, "onProductDetailsResponse: No products");
                        }
                    }
                }
        );
    }


    /**
     * Builds a flow for the one product cached by queryProduct; the outcome is not returned here
     * but delivered to purchasesUpdatedListener.
     */
    public void makePurchase() {

        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                // "productDetails" is set by queryProductDetailsAsync()
                                .setProductDetails(productDetails)
                                .build()
                );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // Launch the billing flow
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * The client is built with purchasesUpdatedListener so purchase results reach
     * handleNSMPurchase; enablePendingPurchases lets pending purchases arrive, which that method
     * stores as not owned.
     */
    private void billingSetup() {
        // Establish a connection to Google Play.

        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Product and purchase queries run only after a successful connection, since both
                // need a ready client.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.
                    Log.i(TAG, "OnBillingSetupFinish connected");
                    queryProduct();
                    reloadPurchase();
                } else {
                    Log.i(TAG, "OnBillingSetupFinish failed");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i(TAG, "OnBillingSetupFinish connection lost");
            }
        });
    }

    /**
     * Looks up purchases the user already owns for INAPP products; results go to
     * purchasesListener.
     */
    private void reloadPurchase() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        billingClient.queryPurchasesAsync(params, purchasesListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        purchaseButton = findViewById(R.id.purchaseButton);
        // Billing setup starts before the click listener is attached; the button's clickable state
        // is later set by queryProduct.
        billingSetup();
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePurchase();
            }
        });
    }

    /**
     * Returns RESULT_OK whether or not anything was bought; ownership is recorded through
     * MyApplication's flag instead.
     */
    public void closeScreen(View view) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press ends the screen the same way as closeScreen, so the caller sees one result in
        // every case.
        setResult(RESULT_OK);
        finish();
    }
}
