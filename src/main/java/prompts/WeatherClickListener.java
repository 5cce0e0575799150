package app.misc;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class WeatherOpenListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public WeatherOpenListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.openAppOrStore("com.tallavia.Weather");
        // Storing 10 makes shouldPromptOpen return false for this package, since it prompts only
        // below 10.
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.Weather", 10).apply();
    }
}
