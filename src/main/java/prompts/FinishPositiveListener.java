/*
 * Dismisses before finishing, so the dialog is no longer attached to the window when the activity
 * is destroyed.
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.MainActivity;

/**
 * The finish dialog's exit button: closes the dialog and leaves the app.
 */
public final class FinishPositiveListener implements View.OnClickListener {
    public final MainActivity activity;

    public FinishPositiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finishDialog.dismiss();
        activity.finish();
    }
}
