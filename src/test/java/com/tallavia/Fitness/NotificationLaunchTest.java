/*
 * Launches the main screen with intents that carry "from", action, title and message, as a tile or
 * notification would. It then checks what each source and action leads to: a log line only, the
 * store page, the settings and purchase screens with one interstitial afterwards, or a message
 * dialog. Static ad flags are reset and the activity permission is granted before every test. Each
 * launch also checks that the screen removes the extras from its intent once handled.
 */
package com.tallavia.Fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationLaunchTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // These static flags would otherwise carry over from an earlier test.
        MainActivity.nativeAdLoaded = false;
        AppOpenManager.showAdOnStart = true;
    }

    private ActivityController<MainActivity> launch(String from, String action, String title, String message) {
        final Intent intent = new Intent(app, MainActivity.class).setAction(action)
                .putExtra("from", from).putExtra("title", title).putExtra("message", message);
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        final Intent read = controller.get().getIntent();
        // With the extras removed, a later read of the same intent finds nothing left to handle.
        assertFalse(read.hasExtra("from") || read.hasExtra("title") || read.hasExtra("message"));
        return controller;
    }

    private boolean logged(String text) {
        // The match is on the exact message, logged under the App tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("App")) {
            if (item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tileLaunchIsOnlyLogged() {
        final MainActivity activity = launch("StepsTileService", "steps", "Title", "Message").get();

        assertTrue(logged("tile_service: action=steps"));
        // A tile launch leaves the app-open ad enabled and starts nothing.
        assertTrue(AppOpenManager.showAdOnStart);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationUpdateOpensTheStorePage() {
        final MainActivity activity = launch("notification", "update", null, null).get();

        // Notification launches turn off the app-open ad on start.
        assertFalse(AppOpenManager.showAdOnStart);
        // The logged action is "open", even though the intent's action is "update".
        assertTrue(logged("notification: action=open"));
        final Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.tallavia.Fitness", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // Opening the store page also marks the app rated.
        assertTrue(App.prefs.preferences.getBoolean("isRated", false));
    }

    @Test
    public void notificationPurchaseOpensSettingsThenPurchaseThenTheInterstitialOnce() {
        final ActivityController<MainActivity> controller = launch("notification", "PurchaseActivity", null, null);
        final MainActivity activity = controller.get();
        assertFalse(AppOpenManager.showAdOnStart);
        final Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("PurchaseActivity", settings.getAction());
        // SettingsActivity is built from the same intent, and its action makes it start the
        // purchase screen.
        final SettingsActivity settingsActivity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(settingsActivity).getNextStartedActivity().getComponent().getClassName());

        // The ads load while the settings screen is on top; coming back shows the interstitial, once.
        shadowOf(Looper.getMainLooper()).idle();
        final int[] shown = new int[1];
        // Replaces a field of the loaded interstitial with an object whose u counts its calls.
        activity.adManager.interstitialAd.b = new androidx.activity.result.c_2() {
            @Override
            public void u() {
                shown[0]++;
            }
        };
        controller.pause().stop().restart().start().resume();
        // The second return to the screen must not show it again.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, shown[0]);

        // A premium user is not sent to the purchase screen.
        App.prefs.editor.putBoolean(App.PREMIUM_PRODUCT_ID, true).apply();
        // A premium user launched from the same notification starts nothing at all.
        assertNull(shadowOf(launch("notification", "PurchaseActivity", null, null).get()).getNextStartedActivity());
    }

    @Test
    public void notificationMessageShowsADialogThatOkCloses() {
        launch("notification", "news", "Title", null);
        // A title without a message shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        launch("notification", "news", "New record", "You walked 10000 steps");
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New record", ((TextView) dialog.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("You walked 10000 steps", ((TextView) dialog.findViewById(R.id.textViewMessage)).getText().toString());
        // OK closes the dialog.
        dialog.findViewById(R.id.buttonPositive).performClick();
        assertFalse(dialog.isShowing());
    }
}
