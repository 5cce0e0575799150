/*
 * Replaces the first review dialog with a rating request. Like FeedbackDialogShowListener, it
 * builds a dialog that cannot be cancelled from the shared review layout. Here the layout gets the
 * review request message and the five-stars line, and the buttons go to ReviewPositiveListener and
 * ReviewNegativeListener. This path does not save isRated; only openStoreRating does that.
 */
package app.misc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tallavia.Fitness.R;

public class RateDialogShowListener implements View.OnClickListener
{
    public final ReviewRequester reviewRequester;
    public final AlertDialog dialog;

    public RateDialogShowListener(ReviewRequester reviewRequester, AlertDialog dialog)
    {
        this.reviewRequester = reviewRequester;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();

        LayoutInflater layoutInflater = (LayoutInflater)reviewRequester.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // reviewRequester.context must be an Activity, since it is cast here and again for
        // isFinishing.
        View dialogView = layoutInflater.inflate(R.layout.dialog_review, (ViewGroup)((Activity)reviewRequester.context).findViewById(R.id.linearLayoutRateDialog));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(reviewRequester.context);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        // This local dialog hides the field of the same name, so the buttons receive the new
        // dialog while the first one stays dismissed.
        AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView message = dialogView.findViewById(R.id.message);
        message.setText(R.string.review_request_message);
        TextView textView5Stars = dialogView.findViewById(R.id.textView5Stars);
        // The five-stars line is made visible only on this path; the feedback path leaves it as
        // the layout defines it.
        textView5Stars.setVisibility(View.VISIBLE);
        textView5Stars.setText(R.string.five_stars);
        Button positiveButton = dialogView.findViewById(R.id.PositiveButton);
        positiveButton.setOnClickListener(new ReviewPositiveListener(reviewRequester, dialog));
        Button negativeButton = dialogView.findViewById(R.id.NegativeButton);
        negativeButton.setOnClickListener(new ReviewNegativeListener(reviewRequester, dialog));

        // The dialog is not shown while the activity is finishing, because showing a dialog then
        // can throw.
        if((!((Activity)reviewRequester.context).isFinishing()))
        {
            dialog.show();
        }
    }
}
