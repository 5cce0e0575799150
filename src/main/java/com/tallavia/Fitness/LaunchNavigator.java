/*
 * Callback whose u() opens MainActivity from the launch screen held by its owner and then finishes
 * that screen, so Back does not return to it.
 */
package com.tallavia.Fitness;

import android.content.Intent;

public final class LaunchNavigator extends androidx.activity.result.c_2 {
    public final LaunchActivity.LaunchCallback owner;

    public LaunchNavigator(LaunchActivity.LaunchCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void u() {
        LaunchActivity launchActivity = owner.activity;
        launchActivity.startActivity(new Intent(launchActivity, MainActivity.class));
        launchActivity.finish();
    }
}
