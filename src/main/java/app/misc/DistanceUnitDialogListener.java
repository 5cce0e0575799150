/*
 * Opens a dialog that lists two distance units, metres and miles, each labelled with its unit name
 * and symbol. A tap on a row goes to DistanceUnitItemListener, which saves the choice and closes
 * the dialog.
 */
package app.misc;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tallavia.Fitness.R;
import com.tallavia.Fitness.SettingsActivity;

public class DistanceUnitDialogListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public DistanceUnitDialogListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setTitle(R.string.distance_unit);
        
        // Row order matters, because DistanceUnitItemListener treats position 0 as metres and any
        // other position as miles.
        String distanceUnitStr[] = {activity.getString(R.string.unit_metre) + " (" + activity.getString(R.string.m) + ")", activity.getString(R.string.unit_mile) + " (" + activity.getString(R.string.mi) + ")"};
        DistanceUnitItemListener itemListener = new DistanceUnitItemListener(activity, customDialog);

        ListView listView = (ListView)customDialog.dialogView.findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);
        ArrayAdapter<String> listViewAdapter = new ArrayAdapter<String>(customDialog.activity, R.layout.list_item, distanceUnitStr);
        listView.setAdapter(listViewAdapter);
        listView.setOnItemClickListener(itemListener);

        customDialog.show();
    }
}
