package app.misc;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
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
        // Copied up front so later changes to the caller's list do not affect this query.
        List skuList = new ArrayList<>(skus);

        final com.android.billingclient.api.b_2 billingClient = billingManager.billingClient;
        // A null type throws before any listener call, while an empty type is reported through the
        // listener below.
        if (skuType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        final h1.h_2 listener = new h1.h_2() {
            @Override
            public void a(p2.d_2 billingResult, List<SkuDetails> skuDetailsList)  {
                SkuDetailsQueryTask.this.listener.a(billingResult, skuDetailsList);
            }
        };

        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2)billingClient;
        final h1.h_2 skuDetailsListener = listener;
        // When the client is not ready, no request is made; the listener gets a null list.
        if (!client.a()) {
            skuDetailsListener.a(p2.k_2.l, null);
        } else if (TextUtils.isEmpty(skuType)) {
            tb.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            skuDetailsListener.a(p2.k_2.f, null);
        } else {
            List arrayList = new ArrayList();
            for (String sku : (List<String>) skuList) {
                // A null or empty SKU throws mid-loop, discarding collected entries without
                // calling the listener.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                arrayList.add(new h1.p_2(sku));
            }
            // If e returns null, the listener is answered here with client.e() and a null list.
            if (client.e(new h1.u_2(client, skuType, arrayList, skuDetailsListener), 30000L, new h1.k_2(skuDetailsListener), client.c()) == null) {
                skuDetailsListener.a(client.e(), null);
            }
        }
    }
}
