/*
 * finish ends only the settings screen, so the user returns to whichever screen opened it, just as
 * with the back button.
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

/**
 * Closes the settings screen when the bound view is clicked.
 */
public class ReturnClickListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public ReturnClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
