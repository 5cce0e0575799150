/*
 * The preference key is versionCodeOpen_ followed by the package name, so each linked app keeps
 * its own marker; apply writes it in the background after the app or store page is opened.
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class IdPhotoClickListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public IdPhotoClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.openAppOrStore("com.tallavia.IdPhoto");
        // Storing 16 makes shouldShowOpenPrompt return false for this package, since it prompts only
        // below 16.
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.IdPhoto", 16).apply();
    }
}
