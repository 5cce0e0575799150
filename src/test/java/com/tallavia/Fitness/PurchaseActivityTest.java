/*
 * Robolectric tests of the purchase screen, each starting from a store installed by
 * BillingManagerTest.installStore and a fully set-up PurchaseActivity. Work posted to the main
 * looper runs only when a test idles it, so checks that follow a callback or a click idle first.
 * Prices are fed straight into a PriceCallback, and a purchase click is judged by the next
 * activity it starts. A verified purchase is handed to the activity's billing listener to check
 * that premium is stored and the app restarts.
 */
package com.tallavia.Fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p2.d_2;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    private PurchaseActivity activity;
    private RadioButton price;

    @Before
    public void openWithAStore() throws Exception {
        BillingManagerTest.installStore();
        activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Runs what setup posted to the main looper, where the stub billing client's Handler and
        // the stub task executor deliver their callbacks, so the price button is checked after
        // those callbacks rather than before.
        shadowOf(Looper.getMainLooper()).idle();
        price = activity.findViewById(R.id.radioButtonPrice);
    }

    /**
     * Returns the activity the click started, or null when it started none; the idle in between
     * lets a flow started from posted work show up too.
     */
    private Intent clickPurchase() {
        activity.findViewById(R.id.buttonPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void screenShowsThePriceButtonIgnoresPurchaseWithoutDetailsAndCloses() {
        assertEquals(View.VISIBLE, price.getVisibility());
        assertEquals("Premium edition", price.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewSale).getVisibility());

        assertNull(clickPurchase());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.buttonClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void priceAnswerShowsOnTheButtonAndLetsThePurchaseStartTheBillingFlow() throws Exception {
        final PurchaseActivity.PriceQuery.PriceCallback callback =
                new PurchaseActivity.PriceQuery.PriceCallback(new PurchaseActivity.PriceQuery(activity));
        // Neither a result made from 6 with a null list nor one made from 0 with an empty list
        // gives the screen any details, so the label keeps its default text and a purchase click
        // still starts nothing.
        callback.a(new d_2(6), null);
        callback.a(new d_2(0), Collections.emptyList());
        assertEquals("Premium edition", price.getText().toString());
        assertNull(clickPurchase());

        // A single SkuDetails in the list puts its price string on the button; the label is
        // checked only after idling, so the update may be posted rather than immediate.
        callback.a(new d_2(0), Collections.singletonList(new SkuDetails("{\"price\":\"$2.99\"}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$2.99", price.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewSale).getVisibility());

        // With details stored, the click reaches the stub client's f, which starts the store's
        // PURCHASE action carrying the details JSON unchanged.
        final Intent flow = clickPurchase();
        assertEquals("com.android.vending.billing.PURCHASE", flow.getAction());
        assertEquals("{\"price\":\"$2.99\"}", flow.getStringExtra("skuDetails"));

        // A premium user's tap starts nothing.
        App.prefs.putBoolean(App.PREMIUM_PRODUCT_ID, true);
        assertNull(clickPurchase());
    }

    @Test
    public void verifiedPurchaseOnThePurchaseScreenStoresPremiumAndRestarts() throws Exception {
        // Drops activities started earlier by the application, so the next one read can only be
        // the restart caused by the purchase.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The purchase JSON names premium_edition through productId, which the stub Purchase's a()
        // reads when there is no productIds array.
        activity.billingManager.listener.onPurchasesVerified(new ArrayList<>(Collections.singletonList(
                new Purchase("{\"productId\":\"premium_edition\",\"acknowledged\":true}", "s"))));

        assertTrue(App.isPremium());
        final Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
    }
}
