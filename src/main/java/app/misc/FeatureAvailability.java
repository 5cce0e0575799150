/*
 * Decides which promoted apps and the purchase screen may be offered, and whether to prompt the
 * user to open one. isEnabled maps a package name, or PurchaseActivity, to one of the public
 * flags. shouldPromptOpen checks install state, premium status and a stored per-name marker in
 * preferences, and counts prompts in shownCount and launchCheckCount. Every flag starts false, and
 * nothing in this class sets one.
 */
package app.misc;

import android.content.Context;

import com.tallavia.Fitness.App;

public class FeatureAvailability
{
    /**
     * Incremented each time shouldPromptOpen returns true.
     */
    public int shownCount = 0;
    /**
     * Caps how many promoted-app prompts pass the install check: once it reaches 3, no further app
     * name can prompt.
     */
    public int launchCheckCount = 0;
    public boolean purchaseEnabled = false;
    public boolean silentCameraEnabled = false;
    public boolean textScannerEnabled = false;
    public boolean qrReaderEnabled = false;
    public boolean idPhotoEnabled = false;
    public boolean flashlightEnabled = false;
    public boolean compassEnabled = false;
    public boolean calculatorEnabled = false;
    public boolean magnifierEnabled = false;
    public boolean timerEnabled = false;
    public boolean weatherEnabled = false;
    public boolean musicRecognizerEnabled = false;
    public App app;

    public FeatureAvailability(Context context)
    {
        this.app = (App)context.getApplicationContext();
    }

    /**
     * Four listed names return false whatever the flags hold, and so does any name that is not
     * listed.
     */
    public boolean isEnabled(String packageName)
    {
        if(packageName.equals("PurchaseActivity"))
        {
            return purchaseEnabled;
        }
        else if(packageName.equals("com.tallavia.CameraMute"))
        {
            return false;
        }
        else if(packageName.equals("com.tallavia.SilentCamera"))
        {
            return silentCameraEnabled;
        }
        else if(packageName.equals("com.tallavia.TextScanner"))
        {
            return textScannerEnabled;
        }
        else if(packageName.equals("com.tallavia.QRcodeReader"))
        {
            return qrReaderEnabled;
        }
        else if(packageName.equals("com.tallavia.LinkCamera"))
        {
            return false;
        }
        else if(packageName.equals("com.tallavia.ArtFilter"))
        {
            return false;
        }
        else if(packageName.equals("com.tallavia.ArMeasure"))
        {
            return false;
        }
        else if(packageName.equals("com.tallavia.IdPhoto"))
        {
            return idPhotoEnabled;
        }
        else if(packageName.equals("com.tallavia.Flashlight"))
        {
            return flashlightEnabled;
        }
        else if(packageName.equals("com.tallavia.Compass"))
        {
            return compassEnabled;
        }
        else if(packageName.equals("com.tallavia.Calculator"))
        {
            return calculatorEnabled;
        }
        else if(packageName.equals("com.tallavia.Magnifier"))
        {
            return magnifierEnabled;
        }
        else if(packageName.equals("com.tallavia.Timer"))
        {
            return timerEnabled;
        }
        else if(packageName.equals("com.tallavia.Weather"))
        {
            return weatherEnabled;
        }
        else if(packageName.equals("com.tallavia.MusicRecognizer"))
        {
            return musicRecognizerEnabled;
        }

        return false;
    }

    public final boolean shouldPromptOpen(String promotedPackageName)
    {
        // A missing key reads as 0, which means not yet marked. A stored 10 blocks any further
        // prompt for this name, since both branches need a value under 10.
        int versionCodeOpen = App.prefs.getInt("versionCodeOpen_" + promotedPackageName, 0);

        boolean shouldPrompt = false;

        // This uses contains, not equals, so any name holding "com.tallavia" takes this branch.
        if(promotedPackageName.contains("com.tallavia"))
        {
            // Example: after three prompts launchCheckCount is 3, so this check is skipped and
            // shouldPrompt stays false.
            if(launchCheckCount < 3)
            {
                // prompt only while the promoted app is not installed
                shouldPrompt = (app.getPackageManager().getLaunchIntentForPackage(promotedPackageName) == null) && (versionCodeOpen < 10);
                if(shouldPrompt)
                {
                    launchCheckCount++;
                }
            }
        }
        else if(promotedPackageName.equals("PurchaseActivity"))
        {
            // The purchase screen prompts only for users who are not premium and whose marker is
            // still unset.
            shouldPrompt = (versionCodeOpen < 10) && !App.isPremium();
        }

        if(shouldPrompt)
        {
            shownCount++;
        }
        else
        {
            // Any name that does not prompt is marked with 10 and so never prompts again. This
            // includes an app that is still not installed once launchCheckCount has reached 3.
            App.prefs.putInt("versionCodeOpen_" + promotedPackageName, 10);
        }
        return shouldPrompt;
    }
}
