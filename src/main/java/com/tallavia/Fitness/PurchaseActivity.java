/*
 * onCreate binds the purchase and close buttons and creates a BillingManager. Once billing setup
 * completes, PriceQuery asks for the premium product's details, and PriceCallback stores them in
 * skuDetails and posts the price text to the UI thread. Verified purchases go to
 * MainActivity.handleVerifiedPurchases, the same path the main screen uses.
 */
package com.tallavia.Fitness;

import android.os.Bundle;
import android.widget.RadioButton;

import com.android.billingclient.api.SkuDetails;

import app.misc.SkuDetailsQueryTask;
import app.prompts.PurchaseClickListener;
import app.prompts.PurchaseCloseListener;
import e.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The purchase screen: shows the premium price from the store's SKU details and starts the purchase flow.
 */
public class PurchaseActivity extends g_2 {
    /**
     * Null until the price query answers; the purchase button does nothing until then.
     */
    public SkuDetails skuDetails;
    public BillingManager billingManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        findViewById(R.id.buttonPurchase).setOnClickListener(new PurchaseClickListener(this));
        findViewById(R.id.buttonClose).setOnClickListener(new PurchaseCloseListener(this));
        // Created after the buttons are bound, so a tap before setup finishes finds skuDetails
        // still null.
        billingManager = new BillingManager(this, new PurchaseListener());
    }

    /**
     * Queries the price once billing is set up; verified purchases are handled as MainActivity handles them.
     */
    public final class PurchaseListener implements BillingManager.BillingListener {

        @Override
        public final void onSetupComplete() {
            new PriceQuery(PurchaseActivity.this).run();
        }

        @Override
        public final void onPurchasesVerified(ArrayList purchases) {
            MainActivity.handleVerifiedPurchases(purchases, billingManager, (App) getApplication());
        }
    }

    public static final class PriceQuery implements Runnable {
        public final PurchaseActivity activity;

        public PriceQuery(PurchaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            // One product id of type inapp is requested, so a successful answer carries at most
            // that product's details.
            new SkuDetailsQueryTask(activity.billingManager, Collections.singletonList(App.PREMIUM_PRODUCT_ID), "inapp",
                    new PriceCallback(this)).run();
        }

        /**
         * Keeps the premium SKU details and shows their price on the price button.
         */
        public static final class PriceCallback implements h1.h_2 {
            public final PriceQuery owner;

            public PriceCallback(PriceQuery owner) {
                this.owner = owner;
            }

            @Override
            public void a(p2.d_2 billingResult, List<SkuDetails> skuDetailsList) {
                // Code 0 counts as success; any other code, or a null or empty list, leaves
                // skuDetails null and the price text unchanged.
                if (billingResult.a != 0 || skuDetailsList == null || skuDetailsList.isEmpty()) {
                    return;
                }
                final PurchaseActivity activity = owner.activity;
                activity.skuDetails = skuDetailsList.get(0);
                final RadioButton button = activity.findViewById(R.id.radioButtonPrice);
                // runOnUiThread posts the text change to the UI thread, or runs it at once when
                // already there, because views may only be changed on that thread.
                activity.runOnUiThread(new SaleTextUpdater(this, button, activity.skuDetails.a()));
            }
        }
    }
}
