package app.misc;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class IdPhotoOpenListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public IdPhotoOpenListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.openAppOrStore("com.tallavia.IdPhoto");
        // Storing 10 makes shouldPromptOpen return false for this package, since it prompts only
        // below 10.
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.IdPhoto", 10).apply();
    }
}
