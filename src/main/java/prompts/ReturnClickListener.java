package app.misc;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

/**
 * Closes the settings screen when the bound view is clicked.
 */
public class SettingsFinishListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public SettingsFinishListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
