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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavia.Fitness.R;

/**
 * Wraps an AlertDialog built from R.layout.dialog_normal. Every part starts hidden, and callers
 * reveal only the parts they fill in.
 */
public class CustomDialog
{
    public EditText dailyGoalInput;
    public Activity activity;
    public View dialogView;
    public TextView titleView;
    public ImageView dividerView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public AlertDialog dialog;
    
    public CustomDialog(Context Context)
    {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity)Context;
        if(dialog != null && dialog.isShowing())
            return;

        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = layoutInflater.inflate(R.layout.dialog_normal, (ViewGroup)activity.findViewById(R.id.linearLayoutDialog));
        titleView = dialogView.findViewById(R.id.textViewTitle);
        dividerView = dialogView.findViewById(R.id.imageViewDivider);
        messageView = dialogView.findViewById(R.id.textViewMessage);
        positiveButton = dialogView.findViewById(R.id.buttonPositive);
        negativeButton = dialogView.findViewById(R.id.buttonNegative);
        neutralButton = dialogView.findViewById(R.id.buttonNeutral);
        
        // Parts are hidden so that unused ones take no space. setTitle and setPositiveButton make
        // their parts visible again.
        titleView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        neutralButton.setVisibility(View.GONE);
        
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(dialogView);
        
        dialog = dialogBuilder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A null listener gives a button that only dismisses. A given listener replaces that and must
     * dismiss the dialog itself if needed.
     */
    public void setPositiveButton(String positiveText, View.OnClickListener buttonListener)
    {
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(positiveText);
        
        if(buttonListener == null)
        {
            positiveButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    dialog.dismiss();
                }
            });
        }
        else
        {
            positiveButton.setOnClickListener(buttonListener);
        }
    }

    /**
     * title is a string resource id. The divider is shown whenever the title is.
     */
    public void setTitle(int title)
    {
        String titleText = activity.getString(title);
        
        titleView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        
        titleView.setText(titleText);
    }

    public void show()
    {
        // Showing a dialog on a finishing activity can fail with a window token error, so the call
        // is skipped then.
        if(!activity.isFinishing())
        {
            dialog.show();
        }
    }
}
