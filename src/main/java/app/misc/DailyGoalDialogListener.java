/*
 * Opens a dialog that edits the daily step goal, entered in thousands of steps. It reads the saved
 * goal and shows it in the dialog's text field. It then hands the dialog to
 * DailyGoalConfirmListener, which saves the new value on OK, while the neutral button, labelled
 * cancel, only dismisses it.
 */
package app.misc;

import android.view.View;
import android.widget.EditText;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;
import com.tallavia.Fitness.SettingsActivity;

public class DailyGoalDialogListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public DailyGoalDialogListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setTitle(R.string.daily_goal);

        // The goal is stored in steps, and integer division shows it in thousands, so the default
        // 5000 shows as 5 and a stored 7500 would show as 7.
        int goalSteps = App.prefs.preferences.getInt("dailyGoalSteps", 5000) / 1000;
        customDialog.dialogView.findViewById(R.id.linearLayoutEditText).setVisibility(View.VISIBLE);
        // DailyGoalConfirmListener reads dailyGoalInput from the dialog when OK is pressed, so
        // this field must be set on the dialog.
        customDialog.dailyGoalInput = (EditText)customDialog.dialogView.findViewById(R.id.editText);
        customDialog.dailyGoalInput.setVisibility(View.VISIBLE);
        customDialog.dailyGoalInput.setText(Integer.toString(goalSteps));
        DailyGoalConfirmListener confirmListener = new DailyGoalConfirmListener(activity, customDialog);
        customDialog.setPositiveButton(customDialog.activity.getString(R.string.ok), confirmListener);
        String negativeText = customDialog.activity.getString(R.string.cancel);
        // The neutral button, not a negative one, is made visible and acts as cancel.
        customDialog.neutralButton.setVisibility(View.VISIBLE);
        customDialog.neutralButton.setText(negativeText);
        customDialog.neutralButton.setOnClickListener(new DialogDismissListener(customDialog));
        customDialog.show();
    }
}
