package app.prompts;

import android.content.Context;

import com.tallavia.Fitness.App;

// Per-app flags and the decision whether to show a prompt for another app or the purchase screen
public final class FeatureGate {
    public App app;
    /**
     * Counts prompts shown by this instance only; it starts at 0 for each new FeatureGate and is
     * never stored.
     */
    public int shownCount = 0;
    /**
     * All flags start false, and isFeatureUnlocked only reads them.
     */
    public boolean purchaseUnlocked = false,
            silentCameraUnlocked = false,
            textScannerUnlocked = false,
            qrReaderUnlocked = false,
            idPhotoUnlocked = false,
            flashlightUnlocked = false,
            compassUnlocked = false,
            calculatorUnlocked = false,
            magnifierUnlocked = false,
            timerUnlocked = false,
            weatherUnlocked = false,
            musicRecognizerUnlocked = false;

    public FeatureGate(Context context) {
        // The application object must be an App, or this cast throws.
        app = (App) context.getApplicationContext();
    }

    // Returns the flag kept for the given package or screen
    public final boolean isFeatureUnlocked(String packageName) {
        // Exact, case-sensitive matches. Names not listed, and the packages below that return a
        // fixed false, are always locked.
        if (packageName.equals("PurchaseActivity")) {
            return purchaseUnlocked;
        }

        if (packageName.equals("com.tallavia.CameraMute")) {
            return false;
        }

        if (packageName.equals("com.tallavia.SilentCamera")) {
            return silentCameraUnlocked;
        }

        if (packageName.equals("com.tallavia.TextScanner")) {
            return textScannerUnlocked;
        }

        if (packageName.equals("com.tallavia.QRcodeReader")) {
            return qrReaderUnlocked;
        }

        if (packageName.equals("com.tallavia.LinkCamera")) {
            return false;
        }

        if (packageName.equals("com.tallavia.ArtFilter")) {
            return false;
        }

        if (packageName.equals("com.tallavia.ArMeasure")) {
            return false;
        }

        if (packageName.equals("com.tallavia.IdPhoto")) {
            return idPhotoUnlocked;
        }

        if (packageName.equals("com.tallavia.Flashlight")) {
            return flashlightUnlocked;
        }

        if (packageName.equals("com.tallavia.Compass")) {
            return compassUnlocked;
        }

        if (packageName.equals("com.tallavia.Calculator")) {
            return calculatorUnlocked;
        }

        if (packageName.equals("com.tallavia.Magnifier")) {
            return magnifierUnlocked;
        }

        if (packageName.equals("com.tallavia.Timer")) {
            return timerUnlocked;
        }

        if (packageName.equals("com.tallavia.Weather")) {
            return weatherUnlocked;
        }

        if (packageName.equals("com.tallavia.MusicRecognizer")) {
            return musicRecognizerUnlocked;
        }

        return false;
    }

    // Shows a prompt for an app that is not installed (at most 3 times) or for the purchase screen;
    // once no prompt is shown, the version is recorded so it is not asked again
    public final boolean shouldShowOpenPrompt(String packageName) {
        // Key is per package. A package never recorded reads 0, which is below 16, so its first
        // call can show.
        int savedVersion = App.prefs.getInt(0, "versionCodeOpen_" + packageName);
        boolean show = false;

        // A substring test, so any name containing it takes this branch. "PurchaseActivity" falls
        // to the else.
        if (packageName.contains("com.tallavia")) {
            if (shownCount < 3) {
                // Shown only when the package has no launch intent and 16 is not yet recorded.
                show = (app.getPackageManager().getLaunchIntentForPackage(packageName) == null) && (savedVersion < 16);

                if (show) {
                    // After 3 shown prompts, every later package name returns false here and gets
                    // 16 recorded, even if it was never shown.
                    shownCount++;
                }
            }
        } else if (packageName.equals("PurchaseActivity")) {
            // The purchase screen is not limited by shownCount.
            show = savedVersion < 16 && !App.isPremium();
        }

        // Storing 16 makes savedVersion < 16 false from now on, so a key that once returns false
        // never shows again.
        if (!show) {
            App.prefs.setInt(16, "versionCodeOpen_" + packageName);
        }

        return show;
    }
}
