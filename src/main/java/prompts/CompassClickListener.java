/*
 * On click, hands the compass package name to SettingsActivity.openAppOrStore, then saves 16 under
 * the matching versionCodeOpen preference key with a non-blocking apply().
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class CompassClickListener
implements View.OnClickListener
{
    final public SettingsActivity activity;

    public CompassClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.openAppOrStore("com.tallavia.Compass");
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.Compass", 16).apply();
    }
}
