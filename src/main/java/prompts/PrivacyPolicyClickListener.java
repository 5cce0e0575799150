/*
 * The address comes from the privacy_policy_url string resource. If no installed app handles
 * ACTION_VIEW for it, startActivity throws ActivityNotFoundException.
 */
package prompts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tallavia.Fitness.R;
import com.tallavia.Fitness.SettingsActivity;

/**
 * Opens the privacy policy page.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public PrivacyPolicyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
