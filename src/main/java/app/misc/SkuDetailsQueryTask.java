package app.misc;

import android.text.TextUtils;

import com.android.mixroot.billingclient.api.SkuDetails;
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

        final com.android.mixroot.billingclient.api.a_2 billingClient = billingManager.billingClient;
        // A null type throws before any listener call, while an empty type is reported through the
        // listener below.
        if (skuType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        final h1.h_2 listener = new h1.h_2() {
            @Override
            public void a(h1.e_2 billingResult, List<SkuDetails> skuDetailsList)  {
                SkuDetailsQueryTask.this.listener.a(billingResult, skuDetailsList);
            }
        };

        com.android.mixroot.billingclient.api.b_2 client = (com.android.mixroot.billingclient.api.b_2)billingClient;
        final h1.h_2 skuDetailsListener = listener;
        // When the client is not ready, no request is made; the listener gets a null list.
        if (!client.a()) {
            skuDetailsListener.a(h1.n_2.l, null);
        } else if (TextUtils.isEmpty(skuType)) {
            h4.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            skuDetailsListener.a(h1.n_2.f, null);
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
            // If f returns null, the listener is answered here with client.e() and a null list.
            if (client.f(new h1.u_2(client, skuType, arrayList, skuDetailsListener), 30000L, new h1.k_2(skuDetailsListener), client.c()) == null) {
                skuDetailsListener.a(client.e(), null);
            }
        }
    }
}
