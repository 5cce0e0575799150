/*
 * Logs an accepted feedback request, closes the dialog and opens the feedback mail through
 * ReviewHelper.
 */
package app.prompts;

import android.app.AlertDialog;
import android.view.View;

import com.tallavia.Fitness.App;

public final class FeedbackPositiveListener implements View.OnClickListener {
    public final ReviewHelper reviewHelper;
    public final AlertDialog dialog;

    public FeedbackPositiveListener(ReviewHelper reviewHelper, AlertDialog dialog) {
        this.reviewHelper = reviewHelper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        App.logEvent("review_dialog", "action", "feedback_positive");
        // The dialog is dismissed before the mail app is launched over it.
        dialog.dismiss();
        reviewHelper.sendFeedbackEmail();
    }
}
