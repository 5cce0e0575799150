/*
 * Handles the positive button of the feedback dialog. It logs the event, closes the dialog, and
 * then asks ReviewRequester to open an email app prefilled with a report.
 */
package app.misc;

import android.app.AlertDialog;
import android.view.View;

import com.tallavia.Fitness.App;

public class FeedbackPositiveListener implements View.OnClickListener
{
    public final ReviewRequester reviewRequester;
    public final AlertDialog dialog;

    public FeedbackPositiveListener(ReviewRequester reviewRequester, AlertDialog dialog)
    {
        this.reviewRequester = reviewRequester;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        App.logEvent("review_dialog", "action", "feedback_positive");
        dialog.dismiss();
        reviewRequester.sendFeedbackEmail();
    }
}
