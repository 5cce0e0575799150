/*
 * Calls openStoreRating on the settings activity's reviewHelper when tapped.
 */
package app.misc;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public class RateAppListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public RateAppListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.reviewHelper.openStoreRating();
    }
}
