/*
 * Queries SKU details through the BillingManager's billing client and reports the result to a
 * listener. run copies the SKU list and checks the type and every SKU. It then hands an h1.u_2 job
 * to client.e with a 30 second timeout and an h1.k_2 callback, both built around the same
 * listener.
 */
package app.misc;

import android.text.TextUtils;

import com.tallavia.Fitness.BillingManager;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsQueryTask
implements Runnable
{
    final public BillingManager billingManager;
    final public List skus;
    final public String skuType;
    final public h1.h_2 listener;


    public SkuDetailsQueryTask(BillingManager billingManager, List skus, String skuType, h1.h_2 listener) {
        this.billingManager = billingManager;
        this.skus = skus;
        this.skuType = skuType;
        this.listener = listener;
    }


    @Override
    public void run() {
        // Copied first, so later changes to the caller's list do not affect this run.
        List skuList = new ArrayList<>(skus);

        // A null type throws, while an empty type is reported to the listener as p2.k_2.f with a
        // null list.
        if (skuType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        com.android.billingclient.api.b_2 client = billingManager.billingClient;
        // When client.a() is false, the listener receives p2.k_2.l with a null list and no SKU is
        // checked.
        if (!client.a()) {
            listener.a(p2.k_2.l, null);
        } else if (TextUtils.isEmpty(skuType)) {
            tb.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            listener.a(p2.k_2.f, null);
        } else {
            List skuEntries = new ArrayList();
            for (String sku : (List<String>) skuList) {
                // A single null or empty SKU aborts the whole query with an exception before
                // anything is sent.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuEntries.add(new h1.p_2(sku));
            }
            // If e returns null, the listener is answered here with client.e() and a null list.
            if (client.e(new h1.u_2(client, skuType, skuEntries, listener), 30000L, new h1.k_2(listener), client.c()) == null) {
                listener.a(client.e(), null);
            }
        }
    }
}
