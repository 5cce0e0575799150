/*
 * Dismisses through SettingsDialog's public dialog field, which that wrapper's constructor always
 * fills, so any button of the wrapper can use this as its listener.
 */
package app.prompts;

import android.view.View;

/**
 * Closes the wrapped SettingsDialog's AlertDialog and does nothing else.
 */
public class DialogCancelListener implements View.OnClickListener
{
    public final SettingsDialog dialog;

    public DialogCancelListener(SettingsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dialog.dismiss();
    }
}
