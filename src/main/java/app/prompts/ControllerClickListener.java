package app.prompts;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public final class ControllerClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ControllerClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Opens the store page through the activity's review helper, which also marks it rated.
        activity.reviewHelper.openStoreRating();
    }
}
