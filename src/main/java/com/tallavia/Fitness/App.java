/*
 * Sets up app-wide state in onCreate: the static prefs helper that isPremium reads, and a
 * crash-counting handler, with the earlier default handler kept in defaultExceptionHandler.
 * Calling isPremium before onCreate would meet a null prefs.
 */
package com.tallavia.Fitness;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import app.misc.CrashCountingHandler;
import app.misc.PreferencesHelper;

/**
 * Holds the shared preferences helper, logs events and errors, and counts crashes before handing
 * them to the handler that was installed before it.
 */
public class App extends Application {
    /**
     * The premium product id; a purchase of it is stored as a true boolean preference of that name.
     */
    public static final String PREMIUM_PRODUCT_ID = "premium_edition";
    public static PreferencesHelper prefs;
    public Thread.UncaughtExceptionHandler defaultExceptionHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new PreferencesHelper(this);
        // Captured before the replacement on the next line, because afterwards the default is the
        // new handler and the earlier one could no longer be read.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashCountingHandler(this));
    }

    public static void logEvent(String event, String key, String value) {
        Log.i("App", event + ": " + key + "=" + value);
    }

    public static void logError(Throwable e) {
        Log.e("App", "Error", e);
    }

    public static boolean isPremium() {
        return prefs.preferences.getBoolean(PREMIUM_PRODUCT_ID, false);
    }

    /**
     * Starts the launcher screen again in a new task, clearing the old one.
     */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // NEW_TASK is needed because an Application context starts this activity, and CLEAR_TASK
        // removes the old task's screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
