/*
 * Forwards a click to the settings activity's shareWithApp with one fixed package name, so the
 * share goes to that app.
 */
package app.prompts;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public final class TwitterShareListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public TwitterShareListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareWithApp("com.twitter.android");
    }
}
