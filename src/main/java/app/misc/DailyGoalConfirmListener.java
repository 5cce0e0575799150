package app.misc;

import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;
import com.tallavia.Fitness.SettingsActivity;

public class DailyGoalConfirmListener implements View.OnClickListener
{
    public final SettingsActivity activity;
    public final CustomDialog dialog;

    public DailyGoalConfirmListener(SettingsActivity activity, CustomDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * An input of 7 saves 7000 steps. Empty or non-numeric input saves nothing and keeps the
     * dialog open.
     */
    @Override
    public void onClick(View view)
    {
        // the input is entered in thousands of steps
        int goalSteps;
        try {
            goalSteps = Integer.parseInt(dialog.dailyGoalInput.getText().toString()) * 1000;
        } catch (NumberFormatException e) {
            return;
        }
        App.prefs.editor.putInt("dailyGoalSteps", goalSteps).apply();
        activity.goalText.setText(goalSteps + " " + activity.getString(R.string.steps));
        // The dialog closes only after the goal is stored and displayed.
        dialog.dialog.dismiss();
    }
}
