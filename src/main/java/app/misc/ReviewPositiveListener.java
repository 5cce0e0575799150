/*
 * Handles the positive button of the rating request. It logs the event, closes the dialog, and
 * then opens the store page through ReviewRequester, which also saves isRated.
 */
package app.misc;

import android.app.AlertDialog;
import android.view.View;

import com.tallavia.Fitness.App;

public class ReviewPositiveListener implements View.OnClickListener
{
    public final ReviewRequester reviewRequester;
    public final AlertDialog dialog;

    public ReviewPositiveListener(ReviewRequester reviewRequester, AlertDialog dialog)
    {
        this.reviewRequester = reviewRequester;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        App.logEvent("review_dialog", "action", "review_positive");
        dialog.dismiss();
        reviewRequester.openStoreRating();
    }
}
