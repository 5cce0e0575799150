/*
 * Either calls onClosed straight away or loads an ad through y2.f_2.c. LaunchActivity passes its
 * navigation in as onClosed, so every path has to end in onClosed or the launcher never moves on.
 */
package com.tallavia.Fitness;

import android.app.Activity;

/**
 * Shows the app-open ad when the app starts, then hands on through the given callback.
 */
public final class AppOpenManager {
    /**
     * Cleared when the app is opened from a notification, so no app-open ad is shown.
     */
    public static boolean showAdOnStart = true;
    public final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads and shows the app-open ad, calling onClosed once it closes. With no ad to show (premium, or
     * showAdOnStart cleared) it calls onClosed at once.
     */
    public final void showAdIfAvailable(final androidx.activity.result.c_2 onClosed) {
        if (!showAdOnStart || App.isPremium()) {
            onClosed.u();
            return;
        }
        y2.f_2.c(activity, new y2.f_2.a_2() {
            @Override
            public void a(y2.f_2 ad) {
                // onClosed is set as the ad's b before e is called, so it is in place whenever the
                // ad calls it back.
                ad.b = onClosed;
                ad.e(activity);
            }
        });
    }
}
