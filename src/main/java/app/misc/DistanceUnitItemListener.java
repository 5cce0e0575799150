/*
 * Saves the distance unit picked in the DistanceUnitDialogListener dialog and refreshes the
 * settings screen.
 */
package app.misc;

import android.view.View;
import android.widget.AdapterView;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;
import com.tallavia.Fitness.SettingsActivity;

public class DistanceUnitItemListener implements AdapterView.OnItemClickListener
{
    public final SettingsActivity activity;
    public final CustomDialog dialog;

    public DistanceUnitItemListener(SettingsActivity activity, CustomDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Position 0 stores the metre symbol and every other position stores the mile symbol, so
        // an added third row would also save miles.
        if(position == 0)
        {
            App.prefs.editor.putString("distanceUnit", activity.getString(R.string.m)).apply();
        }
        else
        {
            App.prefs.editor.putString("distanceUnit", activity.getString(R.string.mi)).apply();
        }
        
        // The dialog is closed first, then the settings screen is refreshed to show the unit just
        // saved.
        dialog.dialog.dismiss();
        activity.refreshSettings();
    }
}
