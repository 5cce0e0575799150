/*
 * On click, passes the text scanner package name to the settings activity's openAppOrStore, then
 * stores 16 under that package's versionCodeOpen preference key using apply(), which writes
 * asynchronously.
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class TextScannerClickListener
implements View.OnClickListener
{
    final public SettingsActivity activity;
    
    public TextScannerClickListener(SettingsActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View view) {
        activity.openAppOrStore("com.tallavia.TextScanner");
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.TextScanner", 16).apply();
    }
}
