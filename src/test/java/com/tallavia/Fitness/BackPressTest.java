/*
 * Drives the main screen's back press: seeded review preferences decide whether back shows the
 * review prompt or the finish dialog that holds the loaded ad. The review prompt branches into a
 * rating request or a feedback dialog. Each case is checked through the dialog's message, the
 * preferences written and the intent started. Dialogs are found as the latest shadow dialog, so
 * every check reads whichever dialog opened last.
 */
package com.tallavia.Fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackPressTest {
    /**
     * Milliseconds in a day. A last prompt 3 days back is due again, and one hour less is not.
     */
    private static final long DAY = 86400000L;

    /**
     * Both flags are static, so a value set by one test would otherwise carry into the next.
     */
    @Before
    public void reset() {
        MainActivity.nativeAdLoaded = false;
        AppOpenManager.showAdOnStart = true;
    }

    /**
     * Stores the review state, opens the main screen with its ads loaded (its resume counts one more session) and
     * presses back.
     */
    private MainActivity backWith(boolean rated, int sessions, long sinceLastPrompt, int crashes) {
        // The granted activity permission lets the screen set up its ads, so back can reach the
        // dialogs instead of a plain finish.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // Sessions are stored one lower: asking for 10 stores 9, the resume makes it 10, and that
        // 10 is what the prompt records as lastPlayNum_ReviewDialog.
        App.prefs.editor.putBoolean("isRated", rated).putInt("sessionNum", sessions - 1)
                .putLong("lastTime_ReviewDialog", System.currentTimeMillis() - sinceLastPrompt)
                .putInt("uncaughtException", crashes).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        return activity;
    }

    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dismissed dialog, so only a showing one counts. A caller
        // that chains on the null result fails with a NullPointerException.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    private static void click(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
    }

    @Test
    public void dueReviewPromptShowsAndIsRecordedThenTheNextBackFinishes() {
        // Every input sits at the edge where the prompt is still due, and the next test steps each
        // one just past it.
        MainActivity activity = backWith(false, 10, 3 * DAY, 10);

        Dialog prompt = shown();
        assertEquals(activity.getString(R.string.review_initial_message), message(prompt));
        assertEquals(10, App.prefs.getInt(0, "lastPlayNum_ReviewDialog"));
        // Showing the prompt moves its stored time from 3 days ago to now.
        assertTrue(System.currentTimeMillis() - App.prefs.preferences.getLong("lastTime_ReviewDialog", 0) < DAY);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Back with the prompt not due shows the finish dialog (the ads have loaded) and records no prompt. */
    private void noPrompt(boolean rated, int sessions, long sinceLastPrompt, int crashes) {
        backWith(rated, sessions, sinceLastPrompt, crashes);
        // The ad frame tells the finish dialog apart from the prompt.
        assertNotNull(shown().findViewById(R.id.frameLayout));
        assertEquals(0, App.prefs.getInt(0, "lastPlayNum_ReviewDialog"));
    }

    @Test
    public void noPromptWhenRatedTooFewSessionsTooRecentOrTooManyCrashes() {
        // Preferences carry over between the four calls, but each call rewrites all four keys. In
        // turn the cases are: already rated, 9 sessions, one hour short of 3 days, and 11 crashes
        // where 10 still prompts.
        noPrompt(true, 10, 3 * DAY, 0);
        noPrompt(false, 9, 3 * DAY, 0);
        noPrompt(false, 10, 3 * DAY - 3600000, 0);
        noPrompt(false, 10, 3 * DAY, 11);
    }

    @Test
    public void ratePathOpensTheStorePageOrCloses() {
        MainActivity activity = backWith(false, 10, 3 * DAY, 0);
        // Positive on the first prompt leads to the rating request, not straight to the store.
        click(shown(), R.id.PositiveButton);
        Dialog rate = shown();
        assertEquals(activity.getString(R.string.review_request_message), message(rate));
        TextView stars = rate.findViewById(R.id.textView5Stars);
        assertEquals(View.VISIBLE, stars.getVisibility());
        assertEquals(activity.getString(R.string.five_stars), stars.getText().toString());

        // Negative only dismisses. The dismissed dialog's Positive button still runs its handler,
        // which the next step relies on.
        click(rate, R.id.NegativeButton);
        assertNull(shown());
        assertFalse(App.prefs.preferences.getBoolean("isRated", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only the store path marks the app rated.
        click(rate, R.id.PositiveButton);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.tallavia.Fitness", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(App.prefs.preferences.getBoolean("isRated", false));
    }

    @Test
    public void feedbackPathIsRatedAndOpensTheMailOrCloses() {
        MainActivity activity = backWith(false, 10, 3 * DAY, 0);
        // Negative opens the feedback dialog and marks the app rated before either of its buttons
        // is pressed.
        click(shown(), R.id.NegativeButton);
        Dialog feedback = shown();
        assertEquals(activity.getString(R.string.review_feedback_message), message(feedback));
        assertTrue(App.prefs.preferences.getBoolean("isRated", false));

        click(feedback, R.id.NegativeButton);
        assertNull(shown());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(feedback, R.id.PositiveButton);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void finishDialogShowsTheAdAndLeavesOrStaysWithAFreshAd() {
        // No review state is stored here, so back shows the finish dialog with the ad as its
        // frame's first child.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        Dialog finish = shown();
        FrameLayout frame = finish.findViewById(R.id.frameLayout);
        View ad = frame.getChildAt(0);
        assertEquals("Ad", ((TextView) ad).getText().toString());

        // Neutral keeps the screen open. Idling the looper loads a replacement ad, which is a new
        // view with the same text.
        click(finish, R.id.buttonNeutral);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown());
        assertFalse(activity.isFinishing());
        assertNotSame(ad, frame.getChildAt(0));
        assertEquals("Ad", ((TextView) frame.getChildAt(0)).getText().toString());

        activity.onBackPressed();
        click(shown(), R.id.buttonPositive);
        assertNull(shown());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plainBackWithoutAdsOrBeforeTheAdHasLoaded() {
        // With the flag already true and no permission granted, back finishes with nothing shown.
        MainActivity.nativeAdLoaded = true;
        MainActivity noAds = Robolectric.buildActivity(MainActivity.class).setup().get();
        noAds.onBackPressed();
        assertTrue(noAds.isFinishing());

        MainActivity.nativeAdLoaded = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // This skips the postCreate and visible steps that setup also runs, so the ad has not
        // loaded and back finishes without a dialog.
        MainActivity adNotLoaded = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        adNotLoaded.onBackPressed();
        assertTrue(adNotLoaded.isFinishing());
        assertNull(shown());
    }
}
