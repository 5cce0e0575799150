/*
 * Connects to the in-app billing service through the billing client, then checks purchase
 * signatures and passes verified purchases to a listener. The constructor builds the client with
 * this object as its purchase-update listener and calls startSetup. Once setup reports response
 * code 0, setupFinished is set, the listener hears onSetupComplete and an InventoryQuery runs.
 * Purchase updates arrive in b, which checks each one with PurchaseVerifier and adds those that
 * pass to the shared purchases list before reporting that list. consumePurchase submits nothing
 * until the client reports itself connected.
 */
package com.tallavia.Fitness;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import prompts.PurchaseVerifier;
import prompts.InventoryQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import p2.d_2;
import p2.e_2;
import p2.k_2;
import p2.n;
import p2.o_2;
import p2.q;
import p2.s_2;

import tb.i_2;

public final class BillingManager implements e_2 {
    public final Activity activity;
    public com.android.billingclient.api.b_2 billingClient;
    public final BillingListener listener;
    /**
     * Set to true only inside the setup listener when the response code is 0; nothing in this
     * class sets it back to false.
     */
    public boolean setupFinished;

    /**
     * Raw list that b appends to and never clears, so each report to the listener also includes
     * purchases verified in earlier calls.
     */
    public final ArrayList purchases = new java.util.ArrayList();

    public BillingManager(final Activity activity, BillingListener listener) {
        Log.d("BillingManager", "Creating Billing client.");
        this.activity = activity;
        this.listener = listener;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new com.android.billingclient.api.b_2(true, activity, this);
        Log.d("BillingManager", "Starting setup.");
        // This callback runs only after a successful setup, when setupFinished is already true, so
        // the inventory query normally runs at once; the else branch would start setup again and
        // run the query after that second setup succeeds.
        startSetup(new Runnable() {
            @Override
            public final void run() {
                listener.onSetupComplete();
                Log.d("BillingManager", "Setup successful. Querying inventory.");
                InventoryQuery inventoryQuery = new InventoryQuery(BillingManager.this);
                if (setupFinished) {
                    inventoryQuery.run();
                } else {
                    startSetup(inventoryQuery);
                }
            }
        });
    }

    /**
     * Each guard yields k_2.a and stops: client not connected, empty purchase token in field a, or
     * client flag k unset. Otherwise the s_2 task and the q callback, both sharing one cb.b_2
     * listener, go to the client's e method, and a null return from e also yields k_2.a. Does
     * nothing when billingClient is null.
     */
    public final void consumePurchase(final p2.a_2 purchase) {
        if (billingClient != null) {
            final cb.b_2 listener = new cb.b_2();
            com.android.billingclient.api.b_2 billingClient = this.billingClient;
            d_2 billingResult;
            if (!billingClient.a()) {
                 billingResult = k_2.a;
            } else if (TextUtils.isEmpty(purchase.a)) {
                i_2.f("BillingClient", "Please provide a valid purchase token.");
                 billingResult = k_2.a;
            } else if (!billingClient.k) {
                billingResult = k_2.a;
            } else if (billingClient.e(new s_2(billingClient, purchase, listener), 30000L, new q(0, listener), billingClient.c()) == null) {
                if (billingClient.a == 0 || billingClient.a == 3) {
                    billingResult = k_2.a;
                } else {
                    billingResult = k_2.a;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Purchase-update callback. Result code 0 with a non-null list checks each purchase's a and b
     * fields through PurchaseVerifier; an IOException counts as a failed check, so that purchase
     * is skipped and the loop goes on. The listener then gets the whole accumulated list, even if
     * nothing new passed. Code 1 is logged as a user cancel; any other code, and code 0 with a
     * null list, is only logged, and the listener is not called.
     */
    public final void b(d_2 result, List<Purchase> purchases) {
        int resultCode = result.a;
        if (resultCode == 0 && purchases != null) {
            Iterator i = purchases.iterator();
            while (i.hasNext()) {
                Purchase purchase = (Purchase) i.next();
                boolean isValid = false;
                try {
                    isValid = PurchaseVerifier.verifyPurchase(purchase.a, purchase.b);
                } catch (IOException ioe) {
                    Log.e("BillingManager", "Got an exception trying to validate a purchase: " + ioe);
                }
                if (isValid) {
                    Log.d("BillingManager", "Got a verified purchase: " + purchase);
                    this.purchases.add(purchase);
                } else {
                    Log.i("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                }
            }
            listener.onPurchasesVerified(this.purchases);
        } else if (resultCode == 1) {
            Log.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            Log.w("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + resultCode);
        }
    }

    /**
     * Runs callback only when the setup result has response code 0; other codes are only logged. A
     * client that is already connected, or in state 1 or 3 (connecting and closed, per the log
     * texts), answers the listener at once with k_2.g, k_2.c or k_2.h without binding.
     */
    public final void startSetup(final Runnable callback) {
        com.android.billingclient.api.b_2 billingClient = this.billingClient;
        p2.c_2 listener = new p2.c_2() {
            public final void a(d_2 billingResult) {
                int responseCode = billingResult.a;
                Log.d("BillingManager", "Setup finished. Response code: " + responseCode);
                if (responseCode == 0) {
                    setupFinished = true;
                    if (callback != null) {
                        callback.run();
                    }
                }

            }
        };
        if (billingClient.a()) {
            i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
           listener.a(k_2.g);
        } else if (billingClient.a == 1) {
            i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            listener.a(k_2.c);
        } else if (billingClient.a == 3) {
            i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
           listener.a(k_2.h);
        } else {
            // Marking the state as 1 before binding sends a second startSetup call made in the
            // meantime into the connecting branch instead of binding twice.
            billingClient.a = 1;
            o_2 broadcastManager = billingClient.d;
            n receiver = (n) broadcastManager.b;
            Context context = (Context) broadcastManager.a;
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The receiver flag keeps the PURCHASES_UPDATED receiver from being registered more
            // than once across repeated setups.
            if (!receiver.b) {
                context.registerReceiver((n) receiver.c.b, intentFilter);
                receiver.b = true;
            }
            i_2.e("BillingClient", "Starting in-app billing setup.");
            billingClient.g = new p2.j_2(billingClient, listener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is checked; it must come from com.android.vending
            // and have a class name before the explicit bind intent is built.
            List<ResolveInfo> list = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
            if (list != null) {
                if (!list.isEmpty()) {
                    ServiceInfo serviceInfo = ((ResolveInfo) list.get(0)).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if (!"com.android.vending".equals(packageName) || name == null) {
                            i_2.f("BillingClient", "The device doesn't have valid Play Store.");
                        } else {
                            ComponentName componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", billingClient.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind returns
                            // without calling the listener here; the j_2 connection holds it.
                            if (billingClient.e.bindService(intent2, billingClient.g, 1)) {
                                i_2.e("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            i_2.f("BillingClient", "Connection to Billing service is blocked.");
                        }
                    }
                }
            }
            // A failed bind, invalid service or empty query ends here: state 0 lets a later
            // startSetup try again, and k_2.b goes to the listener.
            billingClient.a = 0;
            i_2.e("BillingClient", "Billing service unavailable on device.");
           listener.a(k_2.b);
        }
    }

    /**
     * onSetupComplete fires from the constructor's setup callback before the inventory query;
     * onPurchasesVerified receives the shared purchases list itself.
     */
    public interface BillingListener {
        void onPurchasesVerified(final ArrayList purchases);

        void onSetupComplete();
    }
}
