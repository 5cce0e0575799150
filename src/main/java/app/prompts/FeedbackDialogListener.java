/*
 * Turns the first review dialog into a feedback request. It dismisses the dialog it was given,
 * then builds a non-cancelable dialog from the shared review layout with a feedback message. Its
 * Yes button opens the feedback mail and its No button only logs and closes. It marks the app as
 * rated either way.
 */
package app.prompts;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;

public final class FeedbackDialogListener implements View.OnClickListener {
    public final ReviewHelper reviewHelper;
    public final AlertDialog dialog;

    public FeedbackDialogListener(ReviewHelper reviewHelper, AlertDialog dialog) {
        this.reviewHelper = reviewHelper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The first dialog is closed before the second is built, so the two never overlap.
        dialog.dismiss();

        LayoutInflater inflater = (LayoutInflater) reviewHelper.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The cast assumes the helper's context is an Activity, and that activity's layout
        // container is used as the inflate root.
        View viewDialogLayout = inflater.inflate(R.layout.dialog_review, (ViewGroup) ((Activity)reviewHelper.context).findViewById(R.id.linearLayoutRateDialog));

        AlertDialog.Builder builder = new AlertDialog.Builder(reviewHelper.context);
        builder.setView(viewDialogLayout);
        // Back and outside taps cannot close the dialog, so only the two buttons dismiss it.
        builder.setCancelable(false);
        AlertDialog feedbackDialog = builder.create();
        feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView)viewDialogLayout.findViewById(R.id.message)).setText(R.string.review_feedback_message);

        Button buttonPositive = viewDialogLayout.findViewById(R.id.PositiveButton);
        buttonPositive.setOnClickListener(new FeedbackPositiveListener(reviewHelper, feedbackDialog));

        Button buttonNegative = viewDialogLayout.findViewById(R.id.NegativeButton);
        buttonNegative.setOnClickListener(new FeedbackNegativeListener(feedbackDialog));

        // When the activity is already finishing, the dialog is not shown, since a window cannot
        // be attached to it.
        if (!((Activity) reviewHelper.context).isFinishing()) {
            feedbackDialog.show();
        }

        // The flag is set whether or not the dialog was shown and before any button is pressed, so
        // declining feedback still counts as rated.
        App.prefs.editor.putBoolean("isRated", true).apply();
    }
}
