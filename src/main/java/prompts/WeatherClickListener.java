/*
 * Tries the weather app or its store page, then records 16 under versionCodeOpen_ plus its package
 * name, a key no other linked app shares; apply writes it in the background.
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class WeatherClickListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public WeatherClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.openAppOrStore("com.tallavia.Weather");
        // Storing 16 makes shouldShowOpenPrompt return false for this package, since it prompts only
        // below 16.
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.Weather", 16).apply();
    }
}
