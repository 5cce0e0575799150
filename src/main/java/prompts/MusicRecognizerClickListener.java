package app.misc;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class MusicRecognizerOpenListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public MusicRecognizerOpenListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.openAppOrStore("com.tallavia.MusicRecognizer");
        // Storing 10 makes shouldPromptOpen return false for this package, since it prompts only
        // below 10 from now on.
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.MusicRecognizer", 10).apply();
    }
}
