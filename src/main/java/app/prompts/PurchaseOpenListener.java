/*
 * Opens the purchase screen from settings for users who are not premium.
 */
package app.prompts;

import android.content.Intent;
import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.PurchaseActivity;
import com.tallavia.Fitness.SettingsActivity;

public final class PurchaseOpenListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public PurchaseOpenListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!App.isPremium()) {
            // Writing 16 under the same key that FeatureGate checks makes its later check (saved
            // version < 16) fail, so the automatic purchase prompt is not shown after a manual
            // visit.
            App.prefs.setInt(16, "versionCodeOpen_PurchaseActivity");

            activity.startActivity(new Intent(activity, PurchaseActivity.class));
        }
    }
}
