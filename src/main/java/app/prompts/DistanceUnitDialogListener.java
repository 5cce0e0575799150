/*
 * Shows a single-choice list dialog for the distance unit. Each entry is labelled as unit name
 * plus symbol, and a tap is handled by DistanceUnitListener, which saves the unit and closes the
 * dialog.
 */
package app.prompts;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tallavia.Fitness.R;
import com.tallavia.Fitness.SettingsActivity;

public final class DistanceUnitDialogListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public DistanceUnitDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsDialog dialog = new SettingsDialog(activity);

        String title = dialog.context.getString(R.string.distance_unit);

        dialog.titleText.setVisibility(View.VISIBLE);
        dialog.titleDivider.setVisibility(View.VISIBLE);
        dialog.titleText.setText(title);

        // A label reads as the name followed by the symbol in brackets, such as name (m).
        String metreLabel = activity.getString(R.string.unit_metre) + " (" + activity.getString(R.string.m) + ")";
        String mileLabel = activity.getString(R.string.unit_mile) + " (" + activity.getString(R.string.mi) + ")";
        // The order is significant: DistanceUnitListener treats position 0 as metres and every
        // other position as miles.
        String[] items = {metreLabel, mileLabel};

        DistanceUnitListener itemClickListener = new DistanceUnitListener(activity, dialog);

        // The list view is found in the dialog's own root view and made visible, so the same
        // layout can serve other dialogs.
        ListView listView = dialog.rootView.findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(new ArrayAdapter<String>(dialog.context, R.layout.list_item, items));
        listView.setOnItemClickListener(itemClickListener);

        dialog.show();
    }
}
