package app.misc;

import android.view.View;

/**
 * Closes the wrapped CustomDialog's AlertDialog and does nothing else.
 */
public class DialogDismissListener implements View.OnClickListener
{
    public final CustomDialog dialog;

    public DialogDismissListener(CustomDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dialog.dismiss();
    }
}
