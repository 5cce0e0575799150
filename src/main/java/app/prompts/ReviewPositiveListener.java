/*
 * Logs an accepted rating request, closes the dialog and opens the store page through
 * ReviewHelper, which also marks the app as rated.
 */
package app.prompts;

import android.app.AlertDialog;
import android.view.View;

import com.tallavia.Fitness.App;

public final class ReviewPositiveListener implements View.OnClickListener {
    public final ReviewHelper reviewHelper;
    public final AlertDialog dialog;

    public ReviewPositiveListener(ReviewHelper reviewHelper, AlertDialog dialog) {
        this.reviewHelper = reviewHelper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        App.logEvent("review_dialog", "action", "review_positive");
        dialog.dismiss();
        reviewHelper.openStoreRating();
    }
}
