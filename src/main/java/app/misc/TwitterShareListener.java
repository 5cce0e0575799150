/*
 * Passes a fixed package name to the settings activity's shareWithApp when the share button is
 * tapped.
 */
package app.misc;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public class TwitterShareListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public TwitterShareListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.shareWithApp("com.twitter.android");
    }
}
