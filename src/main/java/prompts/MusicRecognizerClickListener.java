/*
 * Opens the music app or its store page first, then writes 16 under versionCodeOpen_ plus its
 * package name; apply saves that marker in the background, apart from the other linked apps.
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class MusicRecognizerClickListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public MusicRecognizerClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.openAppOrStore("com.tallavia.MusicRecognizer");
        // Storing 16 makes shouldShowOpenPrompt return false for this package, since it prompts only
        // below 16 from now on.
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.MusicRecognizer", 16).apply();
    }
}
