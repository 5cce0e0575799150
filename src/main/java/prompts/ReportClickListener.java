package app.misc;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public class RateStoreListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public RateStoreListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Opens the feedback email composer, not the store page.
        activity.settingsHelper.sendFeedbackEmail();
    }
}
