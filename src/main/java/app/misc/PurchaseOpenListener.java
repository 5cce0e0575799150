/*
 * Opens the purchase screen from settings, but only for users who are not premium.
 */
package app.misc;

import android.content.Intent;
import android.view.View;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.PurchaseActivity;
import com.tallavia.Fitness.SettingsActivity;

public class PurchaseOpenListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public PurchaseOpenListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(!App.isPremium())
        {
            // Storing 10 marks the purchase screen as already opened, so
            // FeatureAvailability.shouldPromptOpen no longer prompts for it.
            App.prefs.editor.putInt("versionCodeOpen_PurchaseActivity", 10).apply();
            activity.startActivity(new Intent(activity, PurchaseActivity.class));
        }
    }
}
