/*
 * Closes the feedback dialog after logging a negative choice; the ReviewRequester argument is not
 * kept.
 */
package app.misc;

import android.app.AlertDialog;
import android.view.View;

import com.tallavia.Fitness.App;

public class FeedbackNegativeListener implements View.OnClickListener
{
    public final AlertDialog dialog;

    public FeedbackNegativeListener(ReviewRequester reviewRequester, AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        App.logEvent("review_dialog", "action", "feedback_negative");
        dialog.dismiss();
    }
}
