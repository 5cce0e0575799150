// Stand-in for the billing library's client: connection state, async calls with a timeout, purchases query and purchase screen.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class b_2 {
    public int a;
    public String b;
    public p2.o_2 d;
    public Context e;
    public ServiceConnection g;
    public boolean h;
    public boolean k;

    public b_2(boolean enablePendingPurchases, Context context, p2.e_2 listener) {
        a = 0;
        b = "4.0.0";
        e = context.getApplicationContext();
        d = new p2.o_2(e, listener);
    }

    public boolean a() {
        return a == 2;
    }

    public Purchase.a_2 b(String skuType) {
        if (!a()) {
            return new Purchase.a_2(p2.k_2.l, null);
        }
        // No service protocol here: a connected client finds no purchases.
        return new Purchase.a_2(p2.k_2.g, new ArrayList<Purchase>());
    }

    public Handler c() {
        return new Handler(Looper.getMainLooper());
    }

    public p2.d_2 e() {
        return a == 2 ? p2.k_2.g : p2.k_2.l;
    }

    public <T> Future<T> e(Callable<T> callable, long timeout, final Runnable onTimeout, Handler handler) {
        final FutureTask<T> task = new FutureTask<>(callable);
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!task.isDone()) {
                    task.cancel(true);
                    onTimeout.run();
                }
            }
        }, timeout);
        return task;
    }

    public p2.d_2 f(Activity activity, SkuDetails skuDetails) {
        if (!a()) {
            return p2.k_2.l;
        }
        // Unlike the billing library, which gets a purchase intent from the store service and
        // shows it through its own proxy activity, this stub starts a PURCHASE action on the store
        // app directly.
        Intent intent = new Intent("com.android.vending.billing.PURCHASE");
        intent.setPackage("com.android.vending");
        intent.putExtra("skuDetails", skuDetails.json);
        activity.startActivity(intent);
        return p2.k_2.g;
    }
}
