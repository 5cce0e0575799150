/*
 * Builds and shows the daily goal dialog on the settings screen. It shows the title and an edit
 * field prefilled with the stored goal in thousands, then wires OK to DailyGoalConfirmListener and
 * Cancel to DialogCancelListener.
 */
package app.prompts;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;
import com.tallavia.Fitness.SettingsActivity;

public final class DailyGoalDialogListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public DailyGoalDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsDialog dialog = new SettingsDialog(activity);

        String title = dialog.context.getString(R.string.daily_goal);

        dialog.titleText.setVisibility(View.VISIBLE);
        dialog.titleDivider.setVisibility(View.VISIBLE);
        dialog.titleText.setText(title);

        // Falls back to 5000 when nothing is stored. Integer division truncates, so a stored 7500
        // shows as 7 and would be saved back as 7000 on OK.
        int value = App.prefs.getInt(5000, "dailyGoalSteps") / 1000;

        dialog.rootView.findViewById(R.id.linearLayoutEditText).setVisibility(View.VISIBLE);
        // The field must be assigned on the dialog before the confirm listener is built, because
        // that listener reads dialog.editText when clicked.
        dialog.editText = dialog.rootView.findViewById(R.id.editText);
        dialog.editText.setVisibility(View.VISIBLE);
        dialog.editText.setText(Integer.toString(value));

        // The same dialog instance is passed so that OK can read its field and dismiss it.
        DailyGoalConfirmListener positive = new DailyGoalConfirmListener(activity, dialog);

        dialog.setPositiveButton(dialog.context.getString(R.string.ok), positive);

        String cancel = dialog.context.getString(R.string.cancel);
        dialog.negativeButton.setVisibility(View.VISIBLE);
        dialog.negativeButton.setText(cancel);
        dialog.negativeButton.setOnClickListener(new DialogCancelListener(dialog));
        dialog.show();
    }
}
