/*
 * Builds an ACTION_SEND intent whose text is the store details link for this app's own package,
 * followed by the device language. A package of app.example with an English locale gives
 * id=app.example and hl=en.
 */
package prompts;

import android.content.Intent;
import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

import java.util.Locale;

public class ShareClickListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public ShareClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // No package or chooser is set, so the system offers every app that accepts text/plain.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The hl parameter takes the default locale's language code, for example "en".
        intent.putExtra(Intent.EXTRA_TEXT,
                new StringBuilder("https://play.google.com/store/apps/details?id=")
                .append(activity.getPackageName()).append("&hl=").append(Locale.getDefault().getLanguage()).toString());
        // If no app accepts text/plain, startActivity throws ActivityNotFoundException.
        activity.startActivity(intent);
    }
}
