/*
 * Builds the settings screen: share buttons, a premium-edition row, daily-goal and distance-unit
 * rows, rate, report, share and privacy rows, and rows that promote other apps by package name,
 * each hidden once that package has a launch intent on the device. Click handling lives in
 * separate listener classes that are given this activity, and its public fields and its
 * openAppOrStore, shareWithApp and refreshViews helpers are open to them. onCreate wires the views
 * once, while refreshViews, run on every onResume, rereads premium state, preferences and
 * FeatureGate flags, so a purchase made on another screen shows when the user returns.
 */
package com.tallavia.Fitness;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import e.g_2;

import app.prompts.FeatureGate;
import app.prompts.ReviewHelper;
import app.prompts.SettingsDialog;
import prompts.AdManager;
import prompts.ReturnClickListener;
import app.prompts.LineShareListener;
import app.prompts.FacebookShareListener;
import app.prompts.TwitterShareListener;
import prompts.GmailShareListener;
import app.prompts.PurchaseOpenListener;
import app.prompts.DailyGoalDialogListener;
import app.prompts.DistanceUnitDialogListener;
import app.prompts.ControllerClickListener;
import prompts.ReportClickListener;
import prompts.ShareClickListener;
import prompts.PrivacyPolicyClickListener;
import prompts.SilentCameraClickListener;
import prompts.TextScannerClickListener;
import prompts.QrCodeReaderClickListener;
import prompts.FlashlightClickListener;
import prompts.CompassClickListener;
import prompts.CalculatorClickListener;
import prompts.MagnifierClickListener;
import prompts.IdPhotoClickListener;
import prompts.TimerClickListener;
import prompts.WeatherClickListener;
import prompts.MusicRecognizerClickListener;

import java.util.Locale;

public class SettingsActivity extends g_2
{
    public AdManager adManager;
    public Switch premiumSwitch;
    public TextView premiumLabel;
    public TextView goalText;
    public TextView unitText;
    public TextView silentCameraLabel;
    public TextView textScannerLabel;
    public TextView qrCodeReaderLabel;
    public TextView flashlightLabel;
    public TextView compassLabel;
    public TextView idPhotoLabel;
    public TextView calculatorLabel;
    public TextView magnifierLabel;
    public TextView timerLabel;
    public TextView weatherLabel;
    public TextView musicRecognizerLabel;

    /**
     * Holds the per-target flags that refreshViews recomputes on each resume; the "new" labels are
     * toggled through its isFeatureUnlocked.
     */
    public FeatureGate appStatus;
    public ReviewHelper reviewHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        reviewHelper = new ReviewHelper(this);

        appStatus = new FeatureGate(this);

        findViewById(R.id.imageButtonReturn).setOnClickListener(new ReturnClickListener(this));
        findViewById(R.id.imageButtonLine).setOnClickListener(new LineShareListener(this));
        findViewById(R.id.imageButtonFacebook).setOnClickListener(new FacebookShareListener(this));
        findViewById(R.id.imageButtonTwitter).setOnClickListener(new TwitterShareListener(this));
        findViewById(R.id.imageButtonGmail).setOnClickListener(new GmailShareListener(this));

        premiumLabel = findViewById(R.id.textViewNewLabelPremiumEdition);
        premiumSwitch = findViewById(R.id.switchPremiumEdition);
        // The switch only displays premium state; taps are handled by the whole row, which opens
        // the purchase flow through PurchaseOpenListener.
        premiumSwitch.setClickable(false);
        findViewById(R.id.linearLayoutPremiumEdition).setOnClickListener(new PurchaseOpenListener(this));

        goalText = findViewById(R.id.textViewGoal);
        findViewById(R.id.linearLayoutGoal).setOnClickListener(new DailyGoalDialogListener(this));

        unitText = findViewById(R.id.textViewUnit);
        findViewById(R.id.linearLayoutUnit).setOnClickListener(new DistanceUnitDialogListener(this));

        findViewById(R.id.linearLayoutRate).setOnClickListener(new ControllerClickListener(this));
        findViewById(R.id.linearLayoutReport).setOnClickListener(new ReportClickListener(this));
        findViewById(R.id.linearLayoutShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.linearLayoutPrivacyPolicy).setOnClickListener(new PrivacyPolicyClickListener(this));

        // Each promoted app follows one pattern. Its "new" label is looked up even when the row
        // ends up hidden, because refreshViews sets that label's visibility on every resume. The
        // row is hidden if the package is installed; otherwise it gets that app's click listener.
        silentCameraLabel = findViewById(R.id.textViewNewLabelSilentCamera);
        if (isAppInstalled("com.tallavia.SilentCamera")) {
            findViewById(R.id.linearLayoutSilentCamera).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutSilentCamera).setOnClickListener(new SilentCameraClickListener(this));
        }

        textScannerLabel = findViewById(R.id.textViewNewLabelTextScanner);
        if (isAppInstalled("com.tallavia.TextScanner")) {
            findViewById(R.id.linearLayoutTextScanner).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutTextScanner).setOnClickListener(new TextScannerClickListener(this));
        }

        qrCodeReaderLabel = findViewById(R.id.textViewNewLabelQrCodeReader);
        if (isAppInstalled("com.tallavia.QRcodeReader")) {
            findViewById(R.id.linearLayoutQrCodeReader).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutQrCodeReader).setOnClickListener(new QrCodeReaderClickListener(this));
        }

        flashlightLabel = findViewById(R.id.textViewNewLabelFlashlight);
        if (isAppInstalled("com.tallavia.Flashlight")) {
            findViewById(R.id.linearLayoutFlashlight).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutFlashlight).setOnClickListener(new FlashlightClickListener(this));
        }

        compassLabel = findViewById(R.id.textViewNewLabelCompass);
        if (isAppInstalled("com.tallavia.Compass")) {
            findViewById(R.id.linearLayoutCompass).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutCompass).setOnClickListener(new CompassClickListener(this));
        }

        calculatorLabel = findViewById(R.id.textViewNewLabelCalculator);
        if (isAppInstalled("com.tallavia.Calculator")) {
            findViewById(R.id.linearLayoutCalculator).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutCalculator).setOnClickListener(new CalculatorClickListener(this));
        }

        magnifierLabel = findViewById(R.id.textViewNewLabelMagnifier);
        if (isAppInstalled("com.tallavia.Magnifier")) {
            findViewById(R.id.linearLayoutMagnifier).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutMagnifier).setOnClickListener(new MagnifierClickListener(this));
        }

        idPhotoLabel = findViewById(R.id.textViewNewLabelIdPhoto);
        if (isAppInstalled("com.tallavia.IdPhoto")) {
            findViewById(R.id.linearLayoutIdPhoto).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutIdPhoto).setOnClickListener(new IdPhotoClickListener(this));
        }

        timerLabel = findViewById(R.id.textViewNewLabelTimer);
        if (isAppInstalled("com.tallavia.Timer")) {
            findViewById(R.id.linearLayoutTimer).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutTimer).setOnClickListener(new TimerClickListener(this));
        }

        weatherLabel = findViewById(R.id.textViewNewLabelWeather);
        // The weather row shows only when the device language is Japanese and that app is absent.
        // Example: language "ja" with the app missing gets the click listener, while "en" hides
        // the row even though the app is missing.
        if (Locale.getDefault().getLanguage().equals(Locale.JAPAN.getLanguage())) {
            if (isAppInstalled("com.tallavia.Weather")) {
                findViewById(R.id.linearLayoutWeather).setVisibility(View.GONE);
            }
            else {
                findViewById(R.id.linearLayoutWeather).setOnClickListener(new WeatherClickListener(this));
            }
        }
        else {
            findViewById(R.id.linearLayoutWeather).setVisibility(View.GONE);
        }

        musicRecognizerLabel = findViewById(R.id.textViewNewLabelMusicRecognizer);
        if (isAppInstalled("com.tallavia.MusicRecognizer")) {
            findViewById(R.id.linearLayoutMusicRecognizer).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.linearLayoutMusicRecognizer).setOnClickListener(new MusicRecognizerClickListener(this));
        }

        // Premium users get no ad container, so adManager stays null. onDestroy relies on that
        // null check.
        if (App.isPremium()) {
            findViewById(R.id.frameLayoutNativeAd).setVisibility(View.GONE);
        }
        else {
            adManager = new AdManager(this);
            adManager.setBackgroundColor(getResources().getColor(R.color.background));
            adManager.load();
        }

        // An intent with action PurchaseActivity makes settings open the purchase screen on top of
        // itself at once, so backing out of the purchase screen lands here.
        String action = getIntent().getAction();
        if (action != null && action.equals("PurchaseActivity")) {
            Intent purchaseIntent = new Intent(this, PurchaseActivity.class);
            startActivity(purchaseIntent);
        }

    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        if (adManager != null && adManager.nativeAd != null) {
            adManager.nativeAd.a();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        refreshViews();
    }

    /**
     * Uses the launch intent as the test, so a package with no launcher activity, or one not
     * visible to this app under package visibility rules, counts as not installed.
     */
    public final boolean isAppInstalled(String packageName)
    {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        return launchIntent != null;
    }

    /**
     * Opens the app if it has a launch intent. Otherwise it logs a link_app event with the package
     * and opens the store page, limited to the com.android.vending package so the Play Store app
     * handles it. Any Throwable, such as ActivityNotFoundException when no store app is present,
     * is swallowed and nothing opens.
     */
    public final void openAppOrStore(String packageName)
    {
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                App.logEvent("link_app", "app", packageName);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                intent.setPackage("com.android.vending");
            }
            startActivity(intent);
        }
        catch (Throwable e) {
        }
    }

    /**
     * Shares this app's store link through the given app, but only when that app is launchable;
     * otherwise nothing happens. Example: package com.tallavia.Fitness with English as the language
     * gives "...details?id=com.tallavia.Fitness&hl=en".
     */
    public final void shareWithApp(String packageName)
    {
        try {
            Intent appIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            String marketUrl = "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "&hl=" + Locale.getDefault().getLanguage();
            if (appIntent != null) {
                Intent shareIntent = new Intent();
                if (packageName.equals("jp.naver.line.android")) {
                    shareIntent.setAction(Intent.ACTION_VIEW);
                    shareIntent.setData(Uri.parse("line://msg/text/" + this.getString(R.string.recommend_text) + "     " + marketUrl));
                }
                else {
                    // Every other app gets a plain-text SEND intent addressed to that package
                    // only, carrying just the store link.
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setPackage(packageName);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, marketUrl);
                }
                startActivity(shareIntent);
            }
        }
        catch (Throwable e) {
        }
    }

    public final void refreshViews()
    {
        // Reload the stored label states before updating the views
        appStatus.shownCount = 0;
        // Zeroes shownCount and refreshes every FeatureGate flag through shouldShowOpenPrompt
        // before any label is set. The label checks below then call isFeatureUnlocked with the
        // same keys: PurchaseActivity for the premium row and the package names for the app rows.
        appStatus.purchaseUnlocked = appStatus.shouldShowOpenPrompt("PurchaseActivity");
        appStatus.silentCameraUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.SilentCamera");
        appStatus.musicRecognizerUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.MusicRecognizer");
        appStatus.weatherUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.Weather");
        appStatus.idPhotoUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.IdPhoto");
        appStatus.textScannerUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.TextScanner");
        appStatus.qrReaderUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.QRcodeReader");
        appStatus.compassUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.Compass");
        appStatus.flashlightUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.Flashlight");
        appStatus.timerUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.Timer");
        appStatus.magnifierUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.Magnifier");
        appStatus.calculatorUnlocked = appStatus.shouldShowOpenPrompt("com.tallavia.Calculator");
        if (appStatus.isFeatureUnlocked("PurchaseActivity")) {
            premiumLabel.setVisibility(View.VISIBLE);
        }
        else {
            premiumLabel.setVisibility(View.GONE);
        }
        // The switch mirrors App.isPremium() on each resume; touch cannot toggle it, since
        // onCreate made it unclickable.
        premiumSwitch.setChecked(App.isPremium());
        // Example: a stored goal of 8000 shows "8000 " followed by the localized steps string;
        // 5000 is passed together with the key.
        goalText.setText(App.prefs.getInt(5000, "dailyGoalSteps") + " " + getString(R.string.steps));
        // Compares the stored unit, with MainActivity.defaultDistanceUnit as the default, to the
        // localized metre symbol. Any other value, not only the mile symbol, shows the mile text.
        if (App.prefs.preferences.getString("distanceUnit", MainActivity.defaultDistanceUnit).equals(getString(R.string.m))) {
            unitText.setText(getString(R.string.unit_metre) + " (" + getString(R.string.m) + ")");
        }
        else {
            unitText.setText(getString(R.string.unit_mile) + " (" + getString(R.string.mi) + ")");
        }

        if (appStatus.isFeatureUnlocked("com.tallavia.SilentCamera")) {
            silentCameraLabel.setVisibility(View.VISIBLE);
        }
        else {
            silentCameraLabel.setVisibility(View.GONE);
        }
        if (appStatus.isFeatureUnlocked("com.tallavia.TextScanner")) {
            textScannerLabel.setVisibility(View.VISIBLE);
        }
        else {
            textScannerLabel.setVisibility(View.GONE);
        }
        if (appStatus.isFeatureUnlocked("com.tallavia.QRcodeReader")) {
            qrCodeReaderLabel.setVisibility(View.VISIBLE);
        }
        else {
            qrCodeReaderLabel.setVisibility(View.GONE);
        }
        if (appStatus.isFeatureUnlocked("com.tallavia.IdPhoto")) {
            idPhotoLabel.setVisibility(View.VISIBLE);
        }
        else {
            idPhotoLabel.setVisibility(View.GONE);
        }
        if (appStatus.isFeatureUnlocked("com.tallavia.Flashlight")) {
            flashlightLabel.setVisibility(View.VISIBLE);
        }
        else {
            flashlightLabel.setVisibility(View.GONE);
        }
        if (appStatus.isFeatureUnlocked("com.tallavia.Compass")) {
            compassLabel.setVisibility(View.VISIBLE);
        }
        else {
            compassLabel.setVisibility(View.GONE);
        }
        if (appStatus.isFeatureUnlocked("com.tallavia.Calculator")) {
            calculatorLabel.setVisibility(View.VISIBLE);
        }
        else {
            calculatorLabel.setVisibility(View.GONE);
        }
        if (appStatus.isFeatureUnlocked("com.tallavia.Magnifier")) {
            magnifierLabel.setVisibility(View.VISIBLE);
        }
        else {
            magnifierLabel.setVisibility(View.GONE);
        }
        if (appStatus.isFeatureUnlocked("com.tallavia.Timer")) {
            timerLabel.setVisibility(View.VISIBLE);
        }
        else {
            timerLabel.setVisibility(View.GONE);
        }
        // onCreate already hides the whole weather row for languages other than Japanese, so this
        // label is only seen inside a visible row.
        if (appStatus.isFeatureUnlocked("com.tallavia.Weather")) {
            weatherLabel.setVisibility(View.VISIBLE);
        }
        else {
            weatherLabel.setVisibility(View.GONE);
        }
        if (appStatus.isFeatureUnlocked("com.tallavia.MusicRecognizer")) {
            musicRecognizerLabel.setVisibility(View.VISIBLE);
        }
        else {
            musicRecognizerLabel.setVisibility(View.GONE);
        }
    }
}
