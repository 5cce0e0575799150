/*
 * Refreshes BillingManager's purchase list from the billing client: it queries in-app purchases,
 * queries subscriptions only when the client reports them supported, and appends any subscription
 * purchases to the in-app list. When the in-app code is 0, the stored purchases are cleared and
 * the combined list goes to billingManager.b; any other code only logs a warning.
 */
package prompts;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.tallavia.Fitness.BillingManager;

public class InventoryQuery
implements Runnable
{
    final public BillingManager billingManager;


    public InventoryQuery(BillingManager billingManager) {
        this.billingManager = billingManager;
    }


    @Override
    public void run() {
        // The in-app result is queried first; its list also collects any subscription purchases.
        Purchase.a_2 inAppResult = billingManager.billingClient.b("inapp");

        // Subscription support: client not ready, not supported, or supported
        com.android.billingclient.api.b_2 client = billingManager.billingClient;
        // Zero counts as success; a not-ready client or unsupported subscriptions give a nonzero
        // code and skip the subscription query.
        int responseCode = (!client.a() ? p2.k_2.l : client.h ? p2.k_2.g : p2.k_2.i).a;
        if (responseCode != 0) {
            // The warning is logged and the code below still runs, taking the branch that skips
            // subscriptions.
            Log.w("BillingManager", "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        Purchase.a_2 subsResult;
        // With subscriptions skipped, only an in-app error is worth a warning; otherwise the skip
        // is logged as info.
        if (responseCode != 0) {
            // For example, with subscriptions unsupported and a nonzero in-app code, this warns
            // here and the final check warns again; with an in-app code of 0 it only logs the
            // skip.
            if (inAppResult.b.a != 0) {
                Log.w("BillingManager",
                        new StringBuilder("queryPurchases() got an error response code: ").append(inAppResult.b.a)
                                .toString());
            } else {
                Log.i("BillingManager", "Skipped subscription purchases query since they are not supported");
            }
        } else {
            // Only reached when the support code is 0, so a not-ready client never gets the subs
            // query.
            subsResult = billingManager.billingClient.b("subs");

            if (subsResult.b.a == 0) {
                // Subscriptions are merged only when both lists exist; otherwise they are dropped
                // and in-app purchases still proceed.
                if (inAppResult.a != null && subsResult.a != null)
                    inAppResult.a.addAll(subsResult.a);
                else
                    Log.e("BillingManager", "Got an error response trying to query subscription purchases");

            } else
                Log.e("BillingManager", "Got an error response trying to query subscription purchases");
        }

        // Only the in-app result code decides success; a failed subscription query does not block
        // the update.
        if (billingManager.billingClient != null && inAppResult.b.a == 0) {
            Log.d("BillingManager", "Query inventory was successful.");

            // Cleared first so purchases from earlier queries do not remain alongside this result.
            billingManager.purchases.clear();
            // Receives the in-app result and the list, which by now may also hold subscription
            // purchases.
            billingManager.b(inAppResult.b, inAppResult.a);
        }
        else {
            Log.w("BillingManager",
                    new StringBuilder("Billing client was null or result code (")
                            .append(inAppResult.b.a)
                            .append(") was bad - quitting")
                            .toString());
        }
    }

}
