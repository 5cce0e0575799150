/*
 * Replaces the first review dialog with a feedback dialog. It dismisses the dialog it was given
 * and inflates the shared review layout with the feedback message. It wires the buttons to
 * FeedbackPositiveListener, which sends a feedback email, and to FeedbackNegativeListener, which
 * only closes the dialog. It then stores isRated as true.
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

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;

public class FeedbackDialogShowListener implements View.OnClickListener
{
    public final ReviewRequester reviewRequester;
    public final AlertDialog dialog;

    public FeedbackDialogShowListener(ReviewRequester reviewRequester, AlertDialog dialog)
    {
        this.reviewRequester = reviewRequester;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();

        LayoutInflater layoutInflater = (LayoutInflater)reviewRequester.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // reviewRequester.context must be an Activity, since it is cast here and again for the
        // isFinishing check.
        View dialogView = layoutInflater.inflate(R.layout.dialog_review, (ViewGroup)((Activity)reviewRequester.context).findViewById(R.id.linearLayoutRateDialog));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(reviewRequester.context);
        dialogBuilder.setView(dialogView);
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialogBuilder.setCancelable(false);
        AlertDialog dialog = dialogBuilder.create();
        // Clears the default window background so that only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textView = dialogView.findViewById(R.id.message);
        textView.setText(R.string.review_feedback_message);
        Button positiveButton = dialogView.findViewById(R.id.PositiveButton);
        positiveButton.setOnClickListener(new FeedbackPositiveListener(reviewRequester, dialog));
        Button negativeButton = dialogView.findViewById(R.id.NegativeButton);
        negativeButton.setOnClickListener(new FeedbackNegativeListener(reviewRequester, dialog));

        // The dialog is not shown while the activity is finishing, because showing a dialog then
        // can throw.
        if((!((Activity)reviewRequester.context).isFinishing()))
        {
            dialog.show();
        }
        
        // isRated is saved even when the dialog was not shown.
        App.prefs.editor.putBoolean("isRated", true).apply();
    }
}
