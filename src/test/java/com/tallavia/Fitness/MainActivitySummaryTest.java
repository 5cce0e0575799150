/*
 * Checks the main screen's summary: totals, unit conversion, goal progress and the bar chart for
 * day, week and month. It also covers moving between periods, the five-second refresh while
 * resumed, session counting, and the activity and fitness permission flows. Data comes from
 * History files, and the default time zone is shifted so that local time is about noon. That keeps
 * "hours up to now" stable whenever the test runs. The goal figures imply 5000 steps a day: a
 * week's 35000 minus 6000 leaves 29000.
 */
package com.tallavia.Fitness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivitySummaryTest {

    private static final String[] ACTIVITY = {Manifest.permission.ACTIVITY_RECOGNITION};
    private TimeZone zone;

    /**
     * Puts the device in a time zone where it is now about noon, so "hours up to now" and the day's bounds do not
     * depend on when the test runs.
     */
    @Before
    public void atNoon() {
        zone = TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour. At 15:40 UTC it is -3, making local time
        // 12:40. It ranges from -11 to +12, within the limits ZoneOffset allows.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // Without this, a later test would read this test's last history file.
        History.clear();
    }

    private static String point(String type, int days, int hour, Number value) {
        // Each point starts and ends at the same moment and is written as type, start, end, value.
        return type + "," + History.at(days, hour) + "," + History.at(days, hour) + "," + value;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity open() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Answers the activity permission request the screen started, as the system's permission screen does.
     */
    private static void answer(MainActivity main, int result) {
        // getNextStartedActivityForResult takes the pending permission request off the queue, so
        // each answer consumes one request.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, ACTIVITY)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String shown(MainActivity main) {
        // The last field is the goal bar's progress, so 3500 of 5000 steps reads 70.
        return text(main.stepsText) + " | " + text(main.distanceText) + " | " + text(main.durationText) + " | "
                + text(main.caloriesText) + " | " + text(main.speedText) + " | " + text(main.goalText) + " | "
                + main.goalProgress.getProgress();
    }

    /**
     * The bars the chart draws, each as {height in pixels, colour}.
     */
    private static List<int[]> bars(MainActivity main) {
        final List<int[]> bars = new ArrayList<>();
        // The canvas records every drawRect as its rounded height and paint colour, in drawing
        // order.
        main.findViewById(R.id.barChart).draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars.add(new int[]{Math.round(bottom - top), paint.getColor()});
            }
        });
        return bars;
    }

    private static String date(LocalDate day, String pattern) {
        return day.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    @Test
    public void todayShowsTheDaysTotalsAndHourlyBarsInEitherUnit() throws Exception {
        History.record(point("steps", 0, 0, 1500), point("steps", 0, 2, 2000), point("distance", 0, 0, 1234f),
                point("active_minutes", 0, 0, 20), point("calories", 0, 0, 95f), point("calories", 0, 20, 40f));
        final MainActivity main = open();

        // 1500+2000 steps leave 1500 to the 5000 goal. 1234 m shows as 1.23 km, and 1.234 km over
        // 20 minutes is 3.7 km/h. The 20:00 calories fall after noon and are left out, so 95 kcal.
        assertEquals("3500 | 1.23 km | 20 min | 95 kcal | 3.7 km/h | 1500 steps to goal | 70", shown(main));
        final List<int[]> bars = bars(main);
        assertEquals(24, bars.size());
        // Hour 2's 2000 steps draw taller than hour 0's 1500, and both draw above zero.
        assertTrue(bars.get(2)[0] > bars.get(0)[0] && bars.get(0)[0] > 0);
        for (int hour = 0; hour < 24; hour++) {
            assertEquals(hour == 0 || hour == 2, bars.get(hour)[0] > 0);
            assertEquals(main.getColor(R.color.text), bars.get(hour)[1]);
        }

        // In miles, on a day that reaches the goal, every bar takes the achievement colour.
        App.prefs.editor.putString("distanceUnit", main.getString(R.string.mi)).apply();
        History.record(point("steps", 0, 0, 3500), point("steps", 0, 2, 2000), point("distance", 0, 0, 1234f),
                point("active_minutes", 0, 0, 20), point("calories", 0, 0, 95f));
        // A new screen is needed to pick up the changed unit preference.
        final MainActivity inMiles = open();

        // 1234 m is 0.7668 mi, and over a third of an hour that is 2.3 mph. 5500 of 5000 steps
        // shows 100, not 110.
        assertEquals("5500 | 0.77 mi | 20 min | 95 kcal | 2.3 mph | Goal achieved! \uD83C\uDF89 | 100", shown(inMiles));
        for (int[] bar : bars(inMiles)) {
            assertEquals(main.getColor(R.color.achievement_light), bar[1]);
        }
    }

    @Test
    public void weekAndMonthShowOneBarADayAgainstTheGoalForTheirDays() throws Exception {
        final LocalDate today = LocalDate.now();
        // Monday gives 1 and Sunday gives 0, so weeks start on Sunday. The point one day before
        // that Sunday lies outside this week.
        final int sinceSunday = today.getDayOfWeek().getValue() % 7;
        History.record(point("steps", 0, 9, 6000), point("steps", -sinceSunday - 1, 9, 4000));
        final MainActivity main = open();
        assertEquals(View.GONE, main.annuallyButton.getVisibility());

        // A quick second tap starts a read before the first one's result arrives.
        main.weeklyButton.performClick();
        main.weeklyButton.performClick();
        idle();
        final LocalDate sunday = today.minusDays(sinceSunday);
        assertEquals("This week " + date(sunday, "MMM d") + " - " + date(sunday.plusDays(6), "MMM d"),
                text(main.periodText));
        assertEquals("6000", text(main.stepsText));
        assertEquals("29000 steps to goal", text(main.goalText));
        List<int[]> bars = bars(main);
        assertEquals(7, bars.size());
        for (int day = 0; day < 7; day++) {
            // Only today's bar is drawn, in the achievement colour, because 6000 steps meets the
            // 5000 daily goal.
            assertEquals(day == sinceSunday, bars.get(day)[0] > 0);
            assertEquals(main.getColor(day == sinceSunday ? R.color.achievement_light : R.color.text), bars.get(day)[1]);
        }

        final int days = today.lengthOfMonth();
        // The second point falls on the last day of the previous month and is left out.
        History.record(point("steps", 0, 9, 6000), point("steps", -today.getDayOfMonth(), 9, 4000));
        main.monthlyButton.performClick();
        idle();
        assertEquals("This month " + date(today, "MMM yyyy"), text(main.periodText));
        assertEquals("6000", text(main.stepsText));
        // For a 30-day month this is 150000 - 6000 = 144000.
        assertEquals((5000 * days - 6000) + " steps to goal", text(main.goalText));
        bars = bars(main);
        assertEquals(days, bars.size());
        for (int day = 0; day < days; day++) {
            assertEquals(day == today.getDayOfMonth() - 1, bars.get(day)[0] > 0);
        }
    }

    @Test
    public void backForwardAndTodayMoveThePeriodButNeverPastToday() throws Exception {
        final LocalDate today = LocalDate.now();
        History.record(point("steps", 0, 9, 300), point("steps", -1, 9, 700), point("calories", -1, 20, 40f));
        final MainActivity main = open();
        final View back = main.findViewById(R.id.imageButtonPeriodBack);
        final String todayTitle = "Today " + date(today, "MMM d (EEE)");
        assertEquals(todayTitle, text(main.periodText));
        assertEquals(View.INVISIBLE, main.forwardButton.getVisibility());
        assertEquals(View.INVISIBLE, main.todayButton.getVisibility());

        back.performClick();
        idle();
        // The day title drops "Today" once the screen shows a past day.
        assertEquals(date(today.minusDays(1), "MMM d (EEE)") + " 700", text(main.periodText) + " " + text(main.stepsText));
        // Yesterday's evening has passed, though now is only noon.
        assertEquals("40 kcal", text(main.caloriesText));
        assertEquals(View.VISIBLE, main.forwardButton.getVisibility());
        assertEquals(View.VISIBLE, main.todayButton.getVisibility());

        main.forwardButton.performClick();
        // The second tap cannot move past today, so the title and steps stay on today.
        main.forwardButton.performClick();
        idle();
        assertEquals(todayTitle + " 300", text(main.periodText) + " " + text(main.stepsText));
        assertEquals(View.INVISIBLE, main.forwardButton.getVisibility());

        back.performClick();
        back.performClick();
        // Today returns at once, with no looper idling needed for the title.
        main.todayButton.performClick();
        assertEquals(todayTitle, text(main.periodText));
        assertEquals(View.INVISIBLE, main.todayButton.getVisibility());

        main.weeklyButton.performClick();
        back.performClick();
        // Back moves the week period to the previous week, whose title is not "This week".
        assertFalse(text(main.periodText).startsWith("This week"));
        assertEquals(View.VISIBLE, main.forwardButton.getVisibility());
        main.todayButton.performClick();
        assertTrue(text(main.periodText).startsWith("This week"));
        assertEquals(View.INVISIBLE, main.forwardButton.getVisibility());

        main.monthlyButton.performClick();
        back.performClick();
        // Back from this month shows the previous month's name without "This month".
        assertEquals(date(today.withDayOfMonth(1).minusMonths(1), "MMM yyyy"), text(main.periodText));
        assertEquals(View.VISIBLE, main.todayButton.getVisibility());
        main.forwardButton.performClick();
        assertEquals("This month " + date(today, "MMM yyyy"), text(main.periodText));
        assertEquals(View.INVISIBLE, main.todayButton.getVisibility());
    }

    @Test
    public void refreshesEveryFiveSecondsWhileResumedAndCountsSessionsTenMinutesApart() throws Exception {
        History.record(point("steps", 0, 9, 100));
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        idle();
        assertEquals("100", text(main.stepsText));

        History.record(point("steps", 0, 9, 100), point("steps", 0, 10, 250));
        // At 4 seconds no refresh has run yet. It runs on the fifth second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("100", text(main.stepsText));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("350", text(main.stepsText));

        controller.pause();
        History.record(point("steps", 0, 9, 1000));
        // While paused, no refresh runs, even after 20 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("350", text(main.stepsText));
        // Only the first resume has counted a session.
        assertEquals(1, App.prefs.getInt(0, "sessionNum"));

        // The last counted session began 9 minutes ago: not a new one; 10 minutes ago: a new one.
        App.prefs.editor.putLong("sessionLastTime", System.currentTimeMillis() - 9 * 60000).apply();
        controller.resume();
        idle();
        // Resuming refreshes at once, even when no new session is counted.
        assertEquals("1000", text(main.stepsText));
        assertEquals(1, App.prefs.getInt(0, "sessionNum"));
        App.prefs.editor.putLong("sessionLastTime", System.currentTimeMillis() - 10 * 60000).apply();
        controller.pause().resume();
        assertEquals(2, App.prefs.getInt(0, "sessionNum"));
    }

    @Test
    public void grantedActivityPermissionSetsUpAdsAndShowsTheData() throws Exception {
        History.record(point("steps", 0, 9, 800));
        final MainActivity main = open();
        // Opening without the permission starts a request for it, and the ad slot stays empty
        // until it is granted.
        assertArrayEquals(ACTIVITY, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        final FrameLayout adSlot = main.findViewById(R.id.frameLayoutNativeAd);
        assertEquals(0, adSlot.getChildCount());

        // The grant is made before the answer, so any later permission check also sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACTIVITY);
        answer(main, PackageManager.PERMISSION_GRANTED);
        idle();
        assertEquals(1, adSlot.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("800", text(main.stepsText));
    }

    @Test
    public void refusedActivityPermissionIsAskedAgainUpToTenTimesThenTheAlertOpensSettings() {
        final MainActivity main = open();
        // While the system still offers a rationale, each refusal brings another request and no
        // dialog.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(ACTIVITY[0], true);
        for (int ask = 2; ask <= 10; ask++) {
            answer(main, PackageManager.PERMISSION_DENIED);
            assertArrayEquals(ACTIVITY, shadowOf(main).peekNextStartedActivityForResult().intent
                    .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The tenth refusal starts no further request and shows the alert instead.
        answer(main, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Refused for good: the alert at once, which back cannot close, and whose OK opens this app's settings page.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(ACTIVITY[0], false);
        // With no rationale left, the first refusal goes straight to the alert.
        final MainActivity refused = open();
        answer(refused, PackageManager.PERMISSION_DENIED);
        final Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(refused.getString(R.string.permission_alert), text(alert.findViewById(R.id.textViewMessage)));
        // Back leaves the alert showing, and only its OK button closes it.
        alert.onBackPressed();
        assertTrue(alert.isShowing());
        alert.findViewById(R.id.buttonPositive).performClick();
        assertFalse(alert.isShowing());
        final Intent settings = shadowOf(refused).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.tallavia.Fitness", settings.getDataString());
    }

    @Test
    public void fitnessAccessResultRefreshesWhenOkAndAsksAgainOtherwise() throws Exception {
        History.record(point("steps", 0, 9, 100));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACTIVITY);
        final MainActivity main = open();
        // With the permission granted, opening starts no request for a result.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        History.record(point("steps", 0, 9, 100), point("steps", 0, 10, 50));
        // An OK result for request code 1 reads the data again, so 100+50 shows 150.
        main.onActivityResult(1, Activity.RESULT_OK, null);
        idle();
        assertEquals("150", text(main.stepsText));
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Any other result starts the access request again.
        main.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(com.google.android.gms.auth.api.signin.a_2.ACTION_REQUEST_PERMISSIONS,
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void missingTypesCountAsZeroAndAFailedReadKeepsWhatIsShown() throws Exception {
        History.record(point("steps", 0, 0, 2000), point("distance", 0, 0, 1500f), point("calories", 0, 0, 80f),
                point("steps", 0, 1, 500));
        final MainActivity main = open();
        // With no active minutes the duration is 0 min and the speed 0.0 km/h, and 1500 m shows as
        // 1.50 km.
        assertEquals("2500 | 1.50 km | 0 min | 80 kcal | 0.0 km/h | 2500 steps to goal | 50", shown(main));

        // The start and end are not timestamps, so this read fails.
        History.record("steps,yesterday,today,1");
        main.onActivityResult(1, Activity.RESULT_OK, null);
        idle();
        assertEquals("2500 | 1.50 km | 0 min | 80 kcal | 0.0 km/h | 2500 steps to goal | 50", shown(main));
    }
}
