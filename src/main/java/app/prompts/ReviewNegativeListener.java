/*
 * Logs a declined rating request and closes the rating dialog.
 */
package app.prompts;

import android.app.AlertDialog;
import android.view.View;

import com.tallavia.Fitness.App;

public final class ReviewNegativeListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ReviewNegativeListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        App.logEvent("review_dialog", "action", "review_negative");
        dialog.dismiss();
    }
}
