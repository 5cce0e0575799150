/*
 * Turns the first review dialog into a store rating request. It dismisses the given dialog and
 * builds a non-cancelable dialog from the shared review layout with the rating message and star
 * text. Yes opens the store rating and No only logs and closes. Unlike the feedback path, it does
 * not set the rated flag itself.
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

import com.tallavia.Fitness.R;

public final class RateDialogShowListener implements View.OnClickListener {
    public final ReviewHelper reviewHelper;
    public final AlertDialog dialog;

    public RateDialogShowListener(ReviewHelper reviewHelper, AlertDialog dialog) {
        this.reviewHelper = reviewHelper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        LayoutInflater inflater = (LayoutInflater) reviewHelper.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The cast assumes the helper's context is an Activity, and that activity's container is
        // used as the inflate root.
        View viewDialogLayout = inflater.inflate(R.layout.dialog_review, (ViewGroup) ((Activity)reviewHelper.context).findViewById(R.id.linearLayoutRateDialog));

        AlertDialog.Builder builder = new AlertDialog.Builder(reviewHelper.context);
        builder.setView(viewDialogLayout);
        // Only the two buttons can close this dialog.
        builder.setCancelable(false);
        AlertDialog reviewDialog = builder.create();
        reviewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView)viewDialogLayout.findViewById(R.id.message)).setText(R.string.review_request_message);

        // The star line is switched on here, so the feedback dialog, which inflates the same
        // layout, leaves it as the layout sets it.
        TextView textView5Stars = viewDialogLayout.findViewById(R.id.textView5Stars);
        textView5Stars.setVisibility(View.VISIBLE);
        textView5Stars.setText(R.string.five_stars);

        Button buttonPositive = viewDialogLayout.findViewById(R.id.PositiveButton);
        // Both listeners get this new dialog, not the one dismissed above.
        buttonPositive.setOnClickListener(new ReviewPositiveListener(reviewHelper, reviewDialog));

        Button buttonNegative = viewDialogLayout.findViewById(R.id.NegativeButton);
        buttonNegative.setOnClickListener(new ReviewNegativeListener(reviewDialog));

        // The dialog is skipped when the activity is finishing.
        if (!((Activity) reviewHelper.context).isFinishing()) {
            reviewDialog.show();
        }
    }
}
