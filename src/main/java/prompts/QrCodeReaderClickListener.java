/*
 * On click, passes the QR code reader package name to the settings activity's openAppOrStore, then
 * stores 16 under that package's versionCodeOpen key using asynchronous apply().
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.SettingsActivity;

public class QrCodeReaderClickListener
implements View.OnClickListener
{
    final public SettingsActivity activity;

    public QrCodeReaderClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.openAppOrStore("com.tallavia.QRcodeReader");
        App.prefs.editor.putInt("versionCodeOpen_com.tallavia.QRcodeReader", 16).apply();
    }
}
