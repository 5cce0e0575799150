/*
 * Robolectric tests of the settings screen that build SettingsActivity through setup and then
 * click its rows and buttons. Each click is judged by the next activity it starts (null when none)
 * and by what lands in App.prefs. Which apps count as installed is set in Robolectric's package
 * manager before the screen opens, since rows and share buttons depend on launchable packages.
 * Labels that depend on what has been opened are checked after a pause and resume of the same
 * controller. The JVM default locale is shared state and is restored after every test, because one
 * test switches it to Japan.
 */
package com.tallavia.Fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Prefix of every store page link. A package name is appended directly, and shared links also
     * add an hl parameter with the default locale's language.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Paired by index with ROWS, so both arrays must keep the same order and length.
     */
    private static final String[] APPS = {"SilentCamera", "TextScanner", "QRcodeReader", "Flashlight", "Compass",
            "Calculator", "Magnifier", "IdPhoto", "Timer", "MusicRecognizer"};
    private static final int[] ROWS = {R.id.linearLayoutSilentCamera, R.id.linearLayoutTextScanner,
            R.id.linearLayoutQrCodeReader, R.id.linearLayoutFlashlight, R.id.linearLayoutCompass,
            R.id.linearLayoutCalculator, R.id.linearLayoutMagnifier, R.id.linearLayoutIdPhoto, R.id.linearLayoutTimer,
            R.id.linearLayoutMusicRecognizer};
    /**
     * Eleven ids, one more than ROWS, because Weather has a label but no entry in the promoted-row
     * loop; the count test counts over all of them.
     */
    private static final int[] LABELS = {R.id.textViewNewLabelSilentCamera, R.id.textViewNewLabelTextScanner,
            R.id.textViewNewLabelQrCodeReader, R.id.textViewNewLabelFlashlight, R.id.textViewNewLabelCompass,
            R.id.textViewNewLabelCalculator, R.id.textViewNewLabelMagnifier, R.id.textViewNewLabelIdPhoto,
            R.id.textViewNewLabelTimer, R.id.textViewNewLabelMusicRecognizer, R.id.textViewNewLabelWeather};

    /**
     * Captured when each test instance is made, before any test changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Registers a launcher activity for the package so that queries for MAIN/LAUNCHER intents find
     * it, which is how these tests make an app count as installed. The activity is added first
     * because the filter is attached to that registered component.
     */
    private static void install(String pkg) {
        final ComponentName main = new ComponentName(pkg, pkg + ".Main");
        final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private static ActivityController<SettingsActivity> open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Unlike the purchase test's helper, this does not idle the looper, so it only sees activities
     * the click started synchronously; null means nothing was started.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A store page is a VIEW of STORE plus the package, aimed at the Play Store app's package.
     */
    private static void assertStorePage(String pkg, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE + pkg, intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void opensWithDefaultsAndHidesRowsOfLaunchableApps() {
        // With Compass launchable, its promotion row is hidden, while Calculator, which is not
        // installed, stays visible. Weather stays hidden in the default locale, and the native ad
        // frame shows for a non-premium user.
        install("com.tallavia.Compass");
        final SettingsActivity activity = open().get();

        assertFalse(((Switch) activity.findViewById(R.id.switchPremiumEdition)).isChecked());
        assertEquals("5000 steps", text(activity, R.id.textViewGoal));
        assertEquals("Metre (m)", text(activity, R.id.textViewUnit));
        assertEquals(View.GONE, shown(activity, R.id.linearLayoutCompass));
        assertEquals(View.VISIBLE, shown(activity, R.id.linearLayoutCalculator));
        assertEquals(View.GONE, shown(activity, R.id.linearLayoutWeather));
        assertEquals(View.VISIBLE, shown(activity, R.id.frameLayoutNativeAd));
    }

    @Test
    public void weatherRowIsOfferedInJapanese() {
        // The default locale is set before the screen is built, so the Weather row is decided
        // under Japan; restoreLocale undoes this afterwards.
        Locale.setDefault(Locale.JAPAN);
        final SettingsActivity activity = open().get();

        assertEquals(View.VISIBLE, shown(activity, R.id.linearLayoutWeather));
        assertStorePage("com.tallavia.Weather", click(activity, R.id.linearLayoutWeather));
        // Opening a promoted row stores 16 under versionCodeOpen_ plus its package, the same value
        // every row records in the promoted-rows test.
        assertEquals(16, App.prefs.getInt(0, "versionCodeOpen_com.tallavia.Weather"));
    }

    @Test
    public void newLabelsShowAtMostThreeAndNotOnceOpened() {
        final ActivityController<SettingsActivity> controller = open();
        final SettingsActivity activity = controller.get();
        // Counts visible labels among the eleven ids. Exactly three show, two of which are named
        // below; the premium label is outside LABELS and is checked separately.
        int labels = 0;
        for (int id : LABELS) {
            labels += shown(activity, id) == View.VISIBLE ? 1 : 0;
        }
        assertEquals(3, labels);
        assertEquals(View.VISIBLE, shown(activity, R.id.textViewNewLabelPremiumEdition));
        assertEquals(View.VISIBLE, shown(activity, R.id.textViewNewLabelSilentCamera));
        assertEquals(View.VISIBLE, shown(activity, R.id.textViewNewLabelMusicRecognizer));

        click(activity, R.id.linearLayoutSilentCamera);
        // The label disappears only after a pause and resume, so the screen re-reads what has been
        // opened when it resumes, not at the click.
        controller.pause().resume();

        assertEquals(View.GONE, shown(activity, R.id.textViewNewLabelSilentCamera));
        assertEquals(View.VISIBLE, shown(activity, R.id.textViewNewLabelMusicRecognizer));
    }

    @Test
    public void dailyGoalOkStoresTheTypedThousands() {
        final SettingsActivity activity = open().get();
        // The goal dialog works in thousands: the default 5000 appears as 5, and typing 7 then
        // pressing OK stores 7000 and shows 7000 steps.
        activity.findViewById(R.id.linearLayoutGoal).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final EditText field = dialog.findViewById(R.id.editText);
        assertEquals("5", field.getText().toString());

        field.setText("7");
        dialog.findViewById(R.id.buttonPositive).performClick();

        assertEquals("7000 steps", text(activity, R.id.textViewGoal));
        assertEquals(7000, App.prefs.getInt(0, "dailyGoalSteps"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dailyGoalKeepsTheDialogOnEmptyInputAndCancelCloses() {
        final SettingsActivity activity = open().get();
        activity.findViewById(R.id.linearLayoutGoal).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.editText)).setText("");
        dialog.findViewById(R.id.buttonPositive).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("5000 steps", text(activity, R.id.textViewGoal));
        assertFalse(App.prefs.preferences.contains("dailyGoalSteps"));

        dialog.findViewById(R.id.buttonNegative).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void distanceUnitMilePickIsShownAndStored() {
        final SettingsActivity activity = open().get();
        activity.findViewById(R.id.linearLayoutUnit).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView list = dialog.findViewById(R.id.listView);
        assertEquals("Mile (mi)", list.getAdapter().getItem(1));

        // Clicking position 1 of the dialog's list picks the mile entry, which is stored as mi and
        // closes the dialog.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        assertEquals("Mile (mi)", text(activity, R.id.textViewUnit));
        assertEquals("mi", App.prefs.preferences.getString("distanceUnit", null));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareButtonsSendThroughEachLaunchableApp() {
        // Installs all four share apps so that every share button has a launchable target.
        for (String pkg : new String[] {"jp.naver.line.android", "com.facebook.katana", "com.twitter.android",
                "com.google.android.gm"}) {
            install(pkg);
        }
        final SettingsActivity activity = open().get();
        // Expected shared text is the Fitness store link with hl set to the current language, for
        // example hl=en under an English default.
        final String link = STORE + "com.tallavia.Fitness&hl=" + Locale.getDefault().getLanguage();

        // The first button is checked on its own because it sends a VIEW of a line message URI
        // that ends in the link, while the other three use SEND with an explicit package.
        final Intent line = click(activity, R.id.imageButtonLine);
        assertEquals(Intent.ACTION_VIEW, line.getAction());
        assertTrue(line.getDataString().startsWith("line://msg/text/"));
        assertTrue(line.getDataString().endsWith(link));
        final int[] buttons = {R.id.imageButtonFacebook, R.id.imageButtonTwitter, R.id.imageButtonGmail};
        final String[] apps = {"com.facebook.katana", "com.twitter.android", "com.google.android.gm"};
        for (int i = 0; i < buttons.length; i++) {
            final Intent send = click(activity, buttons[i]);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            assertEquals("text/plain", send.getType());
            assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void shareButtonsDoNothingWithoutTheAppWhileShareRowSendsToAny() {
        final SettingsActivity activity = open().get();
        for (int id : new int[] {R.id.imageButtonLine, R.id.imageButtonFacebook, R.id.imageButtonTwitter,
                R.id.imageButtonGmail}) {
            // With none of the share apps launchable, each button starts nothing rather than
            // falling back to another app.
            assertNull(click(activity, id));
        }

        // The share row works either way: it sends a plain-text SEND with no package, so any app
        // may take it.
        final Intent share = click(activity, R.id.linearLayoutShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNull(share.getPackage());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE + "com.tallavia.Fitness&hl=" + Locale.getDefault().getLanguage(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateReportAndPrivacyRowsOpenTheirPages() {
        final SettingsActivity activity = open().get();

        assertStorePage("com.tallavia.Fitness", click(activity, R.id.linearLayoutRate));
        // Rating is recorded as isRated as soon as the store page is opened.
        assertTrue(App.prefs.preferences.getBoolean("isRated", false));

        // Without a launchable mail app, the report uses SENDTO with the address in the URI and a
        // fixed subject.
        final Intent mail = click(activity, R.id.linearLayoutReport);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("[Fitness] Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        final Intent policy = click(activity, R.id.linearLayoutPrivacyPolicy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://fitness.example/privacy", policy.getDataString());
    }

    @Test
    public void reportGoesToGmailWhenLaunchable() {
        install("com.google.android.gm");
        final Intent mail = click(open().get(), R.id.linearLayoutReport);

        // Aimed at Gmail, the report switches to SEND and moves the address into EXTRA_EMAIL.
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void promotedRowsOpenTheStoreOrTheAppAndAreRecordedAsOpened() {
        final SettingsActivity activity = open().get();
        // No promoted app is installed here, so each row opens its store page and stores 16 for
        // its package.
        for (int i = 0; i < ROWS.length; i++) {
            assertStorePage("com.tallavia." + APPS[i], click(activity, ROWS[i]));
            assertEquals(16, App.prefs.getInt(0, "versionCodeOpen_com.tallavia." + APPS[i]));
        }

        // Timer becomes launchable only after the screen has opened, so its row is still shown,
        // and the same click now starts the app through a MAIN intent for that package.
        install("com.tallavia.Timer");
        final Intent app = click(activity, R.id.linearLayoutTimer);
        assertEquals(Intent.ACTION_MAIN, app.getAction());
        assertEquals("com.tallavia.Timer", app.getPackage());
    }

    @Test
    public void returnFinishesAndPremiumRowOpensThePurchaseScreen() {
        final ActivityController<SettingsActivity> controller = open();
        final SettingsActivity activity = controller.get();

        // The premium row starts PurchaseActivity; after a resume, its new label is gone, like the
        // app rows' labels once they are opened.
        final Intent purchase = click(activity, R.id.linearLayoutPremiumEdition);
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        controller.pause().resume();
        assertEquals(View.GONE, shown(activity, R.id.textViewNewLabelPremiumEdition));

        click(activity, R.id.imageButtonReturn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumUserSeesTheSwitchOnNoAdAndNoPurchaseScreen() {
        // The application is fetched first so that it exists before App.prefs is written; every
        // other write to App.prefs in these tests happens after an activity has been built.
        RuntimeEnvironment.getApplication();
        App.prefs.putBoolean(App.PREMIUM_PRODUCT_ID, true);
        final SettingsActivity activity = open().get();

        assertTrue(((Switch) activity.findViewById(R.id.switchPremiumEdition)).isChecked());
        assertEquals(View.GONE, shown(activity, R.id.textViewNewLabelPremiumEdition));
        assertEquals(View.GONE, shown(activity, R.id.frameLayoutNativeAd));
        // A premium user's tap on the premium row starts nothing.
        assertNull(click(activity, R.id.linearLayoutPremiumEdition));
    }
}
