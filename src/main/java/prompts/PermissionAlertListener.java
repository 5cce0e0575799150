/*
 * Dismisses the alert before leaving, so it is gone when the user returns from the system settings
 * screen.
 */
package prompts;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.prompts.SettingsDialog;
import com.tallavia.Fitness.MainActivity;

/**
 * The permission alert's OK: closes the alert and opens this app's page in the system settings, where the
 * activity permission can be granted.
 */
public final class PermissionAlertListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SettingsDialog dialog;

    public PermissionAlertListener(MainActivity activity, SettingsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dialog.dismiss();
        // Uri.fromParts builds a package: URI from this app's package name, which is the data
        // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app's page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
