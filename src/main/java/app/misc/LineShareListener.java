package app.misc;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public class LineShareListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public LineShareListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The share target is chosen by package name; shareWithApp handles the rest.
        activity.shareWithApp("jp.naver.line.android");
    }
}
