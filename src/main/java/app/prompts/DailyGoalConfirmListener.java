/*
 * Handles the OK button of the daily goal dialog. It reads the number typed in thousands of steps,
 * stores the full step count in preferences, updates the settings screen's goal label and closes
 * the dialog.
 */
package app.prompts;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;
import com.tallavia.Fitness.SettingsActivity;

public final class DailyGoalConfirmListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final SettingsDialog dialog;

    public DailyGoalConfirmListener(SettingsActivity activity, SettingsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int value;
        try {
            // The field holds thousands of steps, so typing 7 stores and shows 7000.
            value = Integer.parseInt(dialog.editText.getText().toString()) * 1000;
        } catch (NumberFormatException e) {
            // Empty or invalid input: keep the dialog open
            return;
        }
        // This is the same key that DailyGoalDialogListener reads to prefill the field.
        App.prefs.setInt(value, "dailyGoalSteps");
        activity.goalText.setText(value + " " + activity.getString(R.string.steps));

        dialog.dialog.dismiss();
    }
}
