/*
 * Routes the share to one app by handing Gmail's package name to SettingsActivity.shareWithApp.
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public class GmailShareListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public GmailShareListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.shareWithApp("com.google.android.gm");
    }
}
