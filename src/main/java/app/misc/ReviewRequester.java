/*
 * Holds the context and the two actions behind the review and feedback dialogs: opening an email
 * app with a device report, and opening the store page. The constructor records
 * lastTime_ReviewDialog only when none is stored yet. The static thresholds and sessionCount are
 * not used by these methods.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import com.tallavia.Fitness.App;
import com.tallavia.Fitness.R;

public class ReviewRequester
{
    public static int sessionThreshold = 10;
    public static int dayThreshold = 3;
    public static int exceptionThreshold = 10;
    public int sessionCount = 0;
    /**
     * The dialog listeners cast this to Activity, so it must be one when they use it.
     */
    public Context context;

    public ReviewRequester(Context context)
    {
        this.context = context;
        // Only a missing key or a stored 0 is replaced, so the first stored time survives later
        // constructions.
        if(App.prefs.preferences.getLong("lastTime_ReviewDialog", 0L) == 0L)
        {
            App.prefs.editor.putLong("lastTime_ReviewDialog", System.currentTimeMillis()).apply();
        }
    }

    /**
     * Any failure, including having no app that can handle the intent, is swallowed, so a tap may
     * do nothing.
     */
    public void sendFeedbackEmail()
    {
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Intent intent;
            
            // Without the Gmail app installed, a mailto SENDTO intent lets the user pick any mail
            // app. With it installed, a SEND intent is pinned to that package.
            if(context.getPackageManager().getLaunchIntentForPackage("com.google.android.gm") == null)
            {
               Uri mailtoUri = Uri.fromParts("mailto", "support@mail.example", null);
               intent = new Intent(Intent.ACTION_SENDTO, mailtoUri);
            }
            else
            {
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/Gmail");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.setPackage("com.google.android.gm");
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, "[" + context.getString(R.string.app_name) + "] " + context.getString(R.string.report));
            // The body leaves blank lines for the user's own text, then adds the vendor, device,
            // model, Android release and the app's versionCode.
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.report_message) + "\n\n\n\n\n[Device]" + "\nVendor: " + Build.MANUFACTURER + "\nModel: " + Build.DEVICE + " (" + Build.MODEL  + ")" + "\nAndroid: " + Build.VERSION.RELEASE + "\nVersion: " + packageInfo.versionCode + " ");
            context.startActivity(intent);
        }
        catch(Throwable unused)
        {
        }
    }

    public void openStoreRating()
    {
        try
        {
            // isRated is saved before the intent starts, so it is set even when the Play Store is
            // missing and the call fails.
            App.prefs.editor.putBoolean("isRated", true).apply();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            // Pinned to the Play Store package; if it is not installed, startActivity throws and
            // the catch hides it.
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
        }
        catch(Throwable unused)
        {
        }
    }
}
