/*
 * Logs a declined feedback request and closes the feedback dialog.
 */
package app.prompts;

import android.app.AlertDialog;
import android.view.View;

import com.tallavia.Fitness.App;

public final class FeedbackNegativeListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public FeedbackNegativeListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        App.logEvent("review_dialog", "action", "feedback_negative");
        dialog.dismiss();
    }
}
