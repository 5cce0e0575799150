package app.misc;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public class EmailShareListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public EmailShareListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The argument "=" is passed unchanged, and its handling lies in shareApp.
        activity.shareApp("=");
    }
}
