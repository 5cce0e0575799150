/*
 * On click, passes the magnifier package name to the settings activity's openAppOrStore, then
 * stores 16 under that package's versionCodeOpen key using apply(), which writes asynchronously.
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class MagnifierClickListener
implements View.OnClickListener
{
    final public SettingsActivity activity;

    public MagnifierClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.openAppOrStore("com.tallavia.Magnifier");
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.Magnifier", 16).apply();
    }
}
