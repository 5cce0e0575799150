/*
 * Checks the billing manager's setup with and without a store billing service registered with the
 * package manager. It also checks how purchase updates are filtered down to verified purchases for
 * the listener. Finally it checks how the main screen's own listener acknowledges new purchases,
 * stores the premium product and restarts the app once. Listener callbacks are recorded as strings
 * in arrival order, and each test opens a fresh main screen that builds its own billing manager.
 */
package com.tallavia.Fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import p2.d_2;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * Filled by the listener below, one entry per callback, so a test can compare the order with a
     * list.
     */
    private final List<String> heard = new ArrayList<>();
    private final BillingManager.BillingListener listener = new BillingManager.BillingListener() {
        @Override
        public void onSetupComplete() {
            heard.add("setup");
        }

        @Override
        public void onPurchasesVerified(ArrayList purchases) {
            heard.add("verified " + purchases.size());
        }
    };
    private MainActivity main;

    @Before
    public void openMainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Registers a store billing service that the host binds, as a device with the store would have. */
    static void installStore() throws Exception {
        // Binding succeeds only once this component exists and answers the billing bind action
        // through its intent filter.
        final ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.Service");
        final ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addServiceIfNotPresent(store);
        pm.addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    private static long setupLogs(int code) {
        // The message is matched exactly, so the count is the number of setup attempts that ended
        // with that response code.
        return ShadowLog.getLogsForTag("BillingManager").stream()
                .filter(log -> log.msg.equals("Setup finished. Response code: " + code)).count();
    }

    @Test
    public void setupWithoutAStoreReportsTheServiceUnavailableAndNeverCompletes() {
        // The main screen's own manager has not finished setting up either while no store is
        // registered.
        assertFalse(main.billingManager.setupFinished);
        final BillingManager manager = new BillingManager(main, listener);
        final boolean[] ran = new boolean[1];
        manager.startSetup(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(heard.isEmpty());
        // Neither the runnable passed to startSetup nor the setupFinished flag shows completion
        // after the failed attempts.
        assertFalse(ran[0] || manager.setupFinished);
        // Every try reports "service unavailable" (3), none is left "already connecting" (5).
        assertEquals(3, setupLogs(3));
        assertEquals(0, setupLogs(5));
    }

    @Test
    public void setupWithAStoreCompletesThenHandsOnTheInventory() throws Exception {
        installStore();
        // No startSetup call is made here. Constructing the manager and idling the looper is
        // enough to complete setup and pass on an empty inventory.
        final BillingManager manager = new BillingManager(main, listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.setupFinished);
        assertEquals(Arrays.asList("setup", "verified 0"), heard);
    }

    @Test
    public void purchaseUpdateHandsOnOnlyVerifiedPurchasesAndSkipsCancelAndErrors() throws Exception {
        final BillingManager manager = new BillingManager(main, listener);
        final List<Purchase> bought = Arrays.asList(
                new Purchase("{\"productId\":\"premium_edition\",\"purchaseToken\":\"t1\"}", "c2lnbmF0dXJl"),
                new Purchase("{\"productId\":\"premium_edition\",\"purchaseToken\":\"t2\"}", ""));

        // None of these first three calls may reach the listener. The third passes a null purchase
        // list.
        manager.b(new d_2(1), bought);
        manager.b(new d_2(6), bought);
        manager.b(new d_2(0), null);
        assertTrue(heard.isEmpty());

        // With no public key in the app, no signature verifies: the listener hears an empty list.
        manager.b(new d_2(0), bought);
        assertEquals(Arrays.asList("verified 0"), heard);
        // Since nothing verified, no premium product is stored.
        assertFalse(App.isPremium());
    }

    @Test
    public void mainScreenAcknowledgesNewPurchasesStoresTheProductAndRestartsOnce() throws Exception {
        final List<Callable<?>> sent = new ArrayList<>();
        // The replacement client records each callable and hands back an unrun FutureTask, so sent
        // counts requests without any of them running.
        main.billingManager.billingClient = new com.android.billingclient.api.b_2(true, main, main.billingManager) {
            @Override
            public <T> Future<T> e(Callable<T> call, long timeout, Runnable onTimeout, Handler handler) {
                sent.add(call);
                return new FutureTask<>(call);
            }
        };
        main.billingManager.billingClient.a = 2;
        main.billingManager.billingClient.k = true;
        // Clears activities started earlier, so the only started activity left to read is the
        // restart.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The four purchases cover purchased, pending (state 4), already acknowledged and
        // tokenless, all passed to the main screen's listener directly.
        main.billingManager.listener.onPurchasesVerified(new ArrayList<>(Arrays.asList(
                new Purchase("{\"productId\":\"premium_edition\",\"purchaseState\":1,\"acknowledged\":false,"
                        + "\"purchaseToken\":\"t1\"}", "s"),
                new Purchase("{\"productId\":\"pending\",\"purchaseState\":4,\"acknowledged\":false,"
                        + "\"purchaseToken\":\"t2\"}", "s"),
                new Purchase("{\"productId\":\"done\",\"acknowledged\":true,\"purchaseToken\":\"t3\"}", "s"),
                new Purchase("{\"productId\":\"tokenless\",\"acknowledged\":false}", "s"))));

        // Only the purchased, unacknowledged purchase with a token is acknowledged.
        assertEquals(1, sent.size());
        // Its product id is stored; once premium, later purchases are not stored and do not restart again.
        assertTrue(App.isPremium());
        // The pending product's id never becomes a preference key.
        assertFalse(App.prefs.preferences.contains("pending"));
        final Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A second restart would show up here, so null proves the restart happened once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
