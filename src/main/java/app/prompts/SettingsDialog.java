/*
 * Builds a custom dialog once, in the constructor: it inflates dialog_normal, looks up the title,
 * divider, message and three buttons, hides them all, and wraps the layout in an AlertDialog with
 * a transparent window. Callers then fill parts with setTitle and setPositiveButton, which make
 * those parts visible, and finally call show, which does nothing while the activity is finishing.
 * Listeners such as DialogCancelListener close it through the public dialog field.
 */
package app.prompts;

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
public class SettingsDialog
{
    public EditText editText;
    /**
     * Held as an Activity because show needs isFinishing and setTitle resolves string ids through
     * it.
     */
    public Activity context;
    public View rootView;
    public TextView titleText;
    public ImageView titleDivider;
    public TextView messageText;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public AlertDialog dialog;
    
    public SettingsDialog(Context activityContext)
    {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        context = (Activity)activityContext;
        if(dialog != null && dialog.isShowing())
            return;

        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.dialog_normal, (ViewGroup)context.findViewById(R.id.linearLayoutDialog));
        // Each lookup below expects its id in dialog_normal; a missing id leaves a null field, and
        // the hiding step that follows throws NullPointerException.
        titleText = rootView.findViewById(R.id.textViewTitle);
        titleDivider = rootView.findViewById(R.id.imageViewDivider);
        messageText = rootView.findViewById(R.id.textViewMessage);
        positiveButton = rootView.findViewById(R.id.buttonPositive);
        negativeButton = rootView.findViewById(R.id.buttonNegative);
        neutralButton = rootView.findViewById(R.id.buttonNeutral);
        
        // Parts are hidden so that unused ones take no space. setTitle and setPositiveButton make
        // their parts visible again.
        titleText.setVisibility(View.GONE);
        titleDivider.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        neutralButton.setVisibility(View.GONE);
        
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(rootView);
        
        // create builds the dialog without showing it; only show makes it appear, so parts can
        // still be changed in between.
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
        
        // The inline listener reads the dialog field when clicked, so it always closes this
        // wrapper's AlertDialog. Calling this method again replaces the earlier text and listener.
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
        // The string is resolved before any part is made visible, so an id with no string throws
        // Resources.NotFoundException and leaves the title hidden.
        String titleString = context.getString(title);
        
        titleText.setVisibility(View.VISIBLE);
        titleDivider.setVisibility(View.VISIBLE);
        
        titleText.setText(titleString);
    }

    public void show()
    {
        // Showing a dialog on a finishing activity can fail with a window token error, so the call
        // is skipped then.
        if(!context.isFinishing())
        {
            dialog.show();
        }
    }
}
