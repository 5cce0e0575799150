/*
 * Runs the launcher, main, settings and purchase-redirect flows under Robolectric, where ad
 * callbacks wait on the main looper until idle runs them. The tests then check which activity
 * starts, what the ad frames hold, what premium hides and how often the interstitial shows. The
 * static flags on MainActivity and AppOpenManager persist between tests, so reset restores them
 * first.
 */
package com.tallavia.Fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsAndLaunchTest {

    @Before
    public void reset() {
        MainActivity.nativeAdLoaded = false;
        AppOpenManager.showAdOnStart = true;
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where the ad loads seen here
        // complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grant() {
        // MainActivity builds its AdManager only with this permission, as the last test shows by
        // its null adManager before the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    private static Intent notification(String action) {
        // The from extra marks an opening from a notification, which clears
        // AppOpenManager.showAdOnStart; the action, when given, names a screen to redirect to.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("from", "notification").setAction(action);
    }

    private static void opensMain(Activity launch) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    private static FrameLayout slot(Activity screen) {
        return screen.findViewById(R.id.frameLayoutNativeAd);
    }

    private static void holdsAd(Activity screen) {
        final FrameLayout slot = slot(screen);
        // The placeholder ad's view is a TextView reading Ad, and fill must have painted the frame
        // with the background color.
        assertEquals("Ad", ((TextView) slot.getChildAt(0)).getText().toString());
        assertEquals(screen.getColor(R.color.background), ((ColorDrawable) slot.getBackground()).getColor());
    }

    @Test
    public void launcherOpensMainAfterTheAppOpenAdOrAtOnceWithoutOne() {
        // Main opens once the app-open ad has loaded, shown and closed.
        final Activity withAd = Robolectric.buildActivity(LaunchActivity.class).create().get();
        // Nothing has started yet because the ad callback is still queued.
        assertNull(shadowOf(withAd).getNextStartedActivity());
        idle();
        opensMain(withAd);

        // Opened from a notification, the next launch shows no app-open ad: Main opens at once.
        Robolectric.buildActivity(MainActivity.class, notification(null)).setup();
        // No idle is needed: with showAdOnStart cleared, showAdIfAvailable calls onClosed
        // directly.
        opensMain(Robolectric.buildActivity(LaunchActivity.class).create().get());
    }

    @Test
    public void adSlotsHoldThePlaceholderAdAndDestroyingTheScreenDestroysIt() {
        grant();
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        holdsAd(main.get());
        holdsAd(settings.get());
        assertTrue(MainActivity.nativeAdLoaded);

        main.pause().stop().destroy();
        settings.pause().stop().destroy();
        // Checked on each screen's own nativeAd, which the screens destroy when they are
        // destroyed.
        assertTrue(main.get().adManager.nativeAd.destroyed);
        assertTrue(settings.get().adManager.nativeAd.destroyed);
    }

    @Test
    public void premiumLoadsNoAdHidesTheSlotsAndShowsTheSpacers() {
        grant();
        App.prefs.editor.putBoolean(App.PREMIUM_PRODUCT_ID, true).apply();
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Premium makes showAdIfAvailable call onClosed at once, so Main is started without
        // idling.
        opensMain(Robolectric.buildActivity(LaunchActivity.class).create().get());
        idle();
        for (Activity screen : new Activity[]{main.get(), settings.get()}) {
            assertEquals(View.GONE, slot(screen).getVisibility());
            assertEquals(0, slot(screen).getChildCount());
        }
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.viewSpaceAboveBarChart).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.viewSpaceBelowBarChart).getVisibility());
        assertFalse(MainActivity.nativeAdLoaded);
        // With no ad manager, destroying the screens must not fail.
        main.pause().stop().destroy();
        settings.pause().stop().destroy();
    }

    private static int[] countShows(MainActivity activity) {
        final int[] shows = new int[1];
        // Swapping b for a counter counts each time the interstitial calls it back, one call per
        // show.
        activity.adManager.interstitialAd.b = new androidx.activity.result.c_2() {
            @Override
            public void u() {
                shows[0]++;
            }
        };
        return shows;
    }

    @Test
    public void purchaseRedirectWithThePermissionGrantedLateShowsTheInterstitialOnceAdsAreUp() {
        // No ads at the first resume (no permission yet): the redirect's flag waits for them.
        final ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, notification("PurchaseActivity")).setup();
        // No permission at setup means there is no AdManager yet.
        assertNull(main.get().adManager);
        grant();
        main.get().onRequestPermissionsResult(0, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, new int[]{0});
        idle();
        final int[] shows = countShows(main.get());
        // Two resume cycles give only one show, so the redirect's flag is used once and then
        // cleared.
        main.pause().resume();
        main.pause().resume();
        assertEquals(1, shows[0]);
    }
}
