/*
 * Starts the billing purchase flow when the buy button is tapped, unless the app is already the
 * premium edition. The flow is wrapped in PurchaseFlowRunnable. It runs directly when
 * BillingManager is connected, or is handed to connectAndRun otherwise.
 */
package app.misc;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.tallavia.Fitness.App;
import com.tallavia.Fitness.BillingManager;
import com.tallavia.Fitness.PurchaseActivity;

public class PurchaseClickListener implements View.OnClickListener
{
    public final PurchaseActivity activity;

    public PurchaseClickListener(PurchaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(!App.isPremiumEdition())
        {
            SkuDetails skuDetails = activity.skuDetails;
            // A tap made while skuDetails is still null is ignored.
            if(skuDetails != null)
            {
                BillingManager billingManager = activity.billingManager;
                PurchaseFlowRunnable purchaseFlow = new PurchaseFlowRunnable(billingManager, skuDetails);
                // run at once when connected, else connect first
                if(billingManager.isConnected)
                {
                    purchaseFlow.run();
                }
                else
                {
                    billingManager.connectAndRun(purchaseFlow);
                }
            }
        }
    }
}
