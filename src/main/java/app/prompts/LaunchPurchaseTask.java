/*
 * Holds a BillingManager and one SkuDetails until run is called; run then passes the manager's
 * activity and those details to billingClient.f, so the caller decides when, and on which thread,
 * that happens.
 */
package app.prompts;

import com.android.billingclient.api.SkuDetails;
import com.tallavia.Fitness.BillingManager;

/**
 * Starts the store's purchase flow for the given SKU through the billing client.
 */
public final class LaunchPurchaseTask implements Runnable {
    public final BillingManager billingManager;
    public final SkuDetails skuDetails;

    public LaunchPurchaseTask(BillingManager billingManager, SkuDetails skuDetails) {
        this.billingManager = billingManager;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void run() {
        billingManager.billingClient.f(billingManager.activity, skuDetails);
    }
}
