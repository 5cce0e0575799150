/*
 * Holds the context used by the review dialogs and runs their two outcomes. One sends a feedback
 * mail carrying device details, and the other opens the app's store page and marks it rated. The
 * constructor stamps the first-seen time of the review dialog once, and later constructions keep
 * the stored value.
 */
package app.prompts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;

public final class ReviewHelper {
    public Context context;

    public static int sessionThreshold = 10, dayThreshold = 3, exceptionThreshold = 10;
    public int sessionCount = 0;

    public ReviewHelper(Context context) {
        this.context = context;

        // 0 is the default when the key is absent, so a stored 0 also counts as never stamped.
        long lastTime = App.prefs.preferences.getLong("lastTime_ReviewDialog", 0L);

        if (lastTime == 0) {
            App.prefs.editor.putLong("lastTime_ReviewDialog", System.currentTimeMillis()).apply();
        }
    }

    // Opens Gmail, or any mail app when Gmail is missing, to send feedback
    public final void sendFeedbackEmail() {
        try {
            Intent emailIntent;
            final String emailAddress = "feedback@mail.example";

            // The installed version code goes into the mail body so that reports can be matched to
            // a build.
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

            // When the mail app checked here has no launch intent, a plain mailto send is used,
            // which any mail app can handle. Otherwise a send intent is pinned to that package.
            if (context.getPackageManager().getLaunchIntentForPackage("com.google.android.gm") == null) {
                emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
            } else {
                emailIntent = new Intent();
                emailIntent.setAction(Intent.ACTION_SEND);
                emailIntent.setType("text/Gmail");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                emailIntent.setPackage("com.google.android.gm");
            }

            // The subject reads as the app name in brackets followed by the report string.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[" + context.getString(R.string.app_name) + "] "
                    + context.getString(R.string.report));

            emailIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.report_message)
                    + "\n\n\n"
                    + "\n\n"
                    + "[Device]"
                    + "\n"
                    + "Vendor: " + Build.MANUFACTURER
                    + "\n"
                    + "Model: " + Build.DEVICE + " (" + Build.MODEL + ")"
                    + "\n"
                    + "Android: " + Build.VERSION.RELEASE
                    + "\n"
                    + "Version: " + versionCode
                    + " ");

            // Any failure in this method, such as a failed package lookup or no app for the
            // intent, is caught and ignored, so the click simply does nothing.
            context.startActivity(emailIntent);
        } catch (Throwable t) {}
    }

    // Marks the app as rated and opens its store page
    public final void openStoreRating() {
        try {
            // The flag is written before launching, so the app counts as rated even if the store
            // cannot be opened.
            App.prefs.editor.putBoolean("isRated", true).apply();
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            // Pinning the store package means the link opens in the store app only. If that app is
            // missing, startActivity throws and the catch ignores it.
            storeIntent.setPackage("com.android.vending");
            context.startActivity(storeIntent);
        } catch (Throwable t) {}
    }
}
