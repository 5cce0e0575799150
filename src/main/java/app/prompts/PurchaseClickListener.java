/*
 * Starts the purchase flow from the purchase screen. The click is ignored for premium users or
 * while product details are still null. Otherwise it runs a LaunchPurchaseTask at once, or hands
 * it to the billing manager to run after setup.
 */
package app.prompts;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.tallavia.Fitness.App;
import com.tallavia.Fitness.BillingManager;
import com.tallavia.Fitness.PurchaseActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public PurchaseClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!App.isPremium()) {
            SkuDetails skuDetails = activity.skuDetails;
            // Product details stay null until they are loaded, and a click before then does
            // nothing.
            if (skuDetails != null) {
                BillingManager billingManager = activity.billingManager;
                LaunchPurchaseTask task = new LaunchPurchaseTask(billingManager, skuDetails);
                // Run right away when ready, otherwise connect first
                if (billingManager.setupFinished) {
                    task.run();
                } else {
                    billingManager.startSetup(task);
                }
            }
        }
    }
}
