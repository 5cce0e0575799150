/*
 * Saves the distance unit picked in the unit list dialog. It stores the unit's symbol string in
 * preferences, closes the dialog and asks the settings screen to redraw.
 */
package app.prompts;

import android.view.View;
import android.widget.AdapterView;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;
import com.tallavia.Fitness.SettingsActivity;

public final class DistanceUnitListener implements AdapterView.OnItemClickListener {
    public final SettingsActivity activity;
    public final SettingsDialog dialog;

    public DistanceUnitListener(SettingsActivity activity, SettingsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position 0 means metres, and any other position falls through to miles.
        if (position == 0) {
            // The stored value is the localized symbol string, not an index.
            App.prefs.editor.putString("distanceUnit", activity.getString(R.string.m)).apply();
        } else {
            App.prefs.editor.putString("distanceUnit", activity.getString(R.string.mi)).apply();
        }

        dialog.dialog.dismiss();
        // The refresh runs after apply(), so views that read the unit see the new value.
        activity.refreshViews();
    }
}
