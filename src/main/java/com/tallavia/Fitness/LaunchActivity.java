/*
 * onCreate hands AppOpenManager a LaunchNavigator as its callback, so leaving this screen waits
 * for the app-open ad, or happens at once when none is shown.
 */
package com.tallavia.Fitness;

import android.os.Bundle;

import e.g_2;

/**
 * The launcher screen: tries the app-open ad, then LaunchNavigator opens MainActivity and finishes this screen.
 */
public class LaunchActivity extends g_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppOpenManager(this).showAdIfAvailable(new LaunchNavigator(new LaunchCallback(this)));
    }

    /**
     * Only carries the launcher activity to LaunchNavigator.
     */
    public static final class LaunchCallback {
        public final LaunchActivity activity;

        public LaunchCallback(LaunchActivity activity) {
            this.activity = activity;
        }
    }
}
