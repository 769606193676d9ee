/*
 * Drives InAppScreen through unpaid and paid purchase flows, selected by the static
 * BillingClient.paid field. It checks three places where the result lands: the stored preference
 * flag, the static MyApplication flag, and the restart that follows a purchase. A later query
 * confirms the purchase is owned and acknowledged, and a reopened screen reports it restored. The
 * close icon and back are both checked to finish with RESULT_OK.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppScreenTest {
    @After
    public void unpaid() {
        // paid is static, so it is reset here to keep a paid flow from leaking into the next test.
        BillingClient.paid = false;
    }

    private static InAppScreen open() {
        // setup runs the screen up to resumed, and idle runs the billing callbacks it posted.
        InAppScreen screen = Robolectric.buildActivity(InAppScreen.class).setup().get();
        MainActivityTest.idle();
        return screen;
    }

    private static boolean storedFlag() {
        // The persisted purchase flag, false when it was never written.
        return MyApplication.sharedPreferences.getBoolean(MyApplication.IN_APP_PURCHASE_KEY, false);
    }

    @Test
    public void unpaidPurchaseFlowChangesNothing() {
        InAppScreen screen = open();
        screen.purchaseButton.performClick();
        MainActivityTest.idle();
        assertFalse(storedFlag());
        assertFalse(MyApplication.isInAppPurchased);
        // An unpaid flow starts no screen and shows no toast.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPurchaseIsStoredAcknowledgedRestartsAndIsRestoredLater() {
        BillingClient.paid = true;
        InAppScreen screen = open();
        screen.purchaseButton.performClick();
        MainActivityTest.idle();
        assertTrue(storedFlag());
        assertTrue(MyApplication.isInAppPurchased);
        // After a purchase the app restarts from SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        List<Purchase> owned = new ArrayList<>();
        // A fresh client queries the owned in-app products, so the purchase must have been
        // recorded and acknowledged by the screen's own client.
        BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener((result, purchases) -> { }).build()
                .queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                        (result, purchases) -> owned.addAll(purchases));
        MainActivityTest.idle();
        assertEquals(1, owned.size());
        assertTrue(owned.get(0).isAcknowledged());

        // With paid still true, a new screen finds the owned purchase and reports it.
        open();
        assertEquals("item purchased", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeAndBackFinishWithResultOk() {
        InAppScreen closed = open();
        closed.findViewById(R.id.iv_cross).performClick();
        InAppScreen backed = open();
        backed.onBackPressed();
        // The cross icon and the back key must both finish with RESULT_OK.
        for (Activity screen : new Activity[]{closed, backed}) {
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
    }
}
