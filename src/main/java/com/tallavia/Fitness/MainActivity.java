/*
 * Shows fitness totals (steps, distance, duration, calories, speed) for a selected day, week or
 * month, with a bar chart of steps per bucket and progress toward a step goal. The period buttons
 * and arrows change periodType and periodCalendar; updatePeriodView turns these into periodStart,
 * periodEnd, bucketUnit, axis labels and periodGoal, then calls refreshSummary, which reads
 * aggregated data for that range through the Google Play services fitness client and fills the
 * views and chart in its success callback. The same refresh reruns every five seconds between
 * onResume and onPause. Around this, onCreate handles notification and tile launches, permissions
 * and ads for non-premium users, while onBackPressed may show a review prompt or an exit dialog
 * before leaving.
 */
package com.tallavia.Fitness;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.e_2;
import cc.h_2;
import cc.x_2;
import cc.y_2;

import com.android.billingclient.api.Purchase;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataType;

import e.g_2;

import fb.d_2;
import fb.f_2;

import prompts.AdManager;
import app.prompts.FeedbackDialogListener;
import prompts.FinishNeutralListener;
import prompts.FinishPositiveListener;
import prompts.PermissionAlertListener;
import app.prompts.RateDialogShowListener;
import app.prompts.ReviewHelper;
import app.prompts.SettingsDialog;
import prompts.StepsAxisFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jb.hp0;

import org.json.JSONObject;

import r8.i_2;

import rb.e0_2;

import ua.d0_2;

import va.c0_2;
import va.n;

public class MainActivity extends g_2 {

    /**
     * Fallback for the "distanceUnit" preference in onResume; refreshSummary shows metres and
     * kilometres only when the unit equals the m string resource, and miles otherwise.
     */
    public static String defaultDistanceUnit = "m";
    /**
     * Static, so one value is shared by every MainActivity instance; onBackPressed shows the
     * finish dialog only while this is true and adManager exists.
     */
    public static boolean nativeAdLoaded;
    /**
     * Set in onCreate and used by refreshSummary to build the read client, and by onActivityResult
     * when the scope request is repeated.
     */
    public GoogleSignInAccount signedInAccount;
    public fb.b_2 fitnessOptions;
    public TextView dailyButton;
    public TextView weeklyButton;
    public TextView monthlyButton;
    public TextView annuallyButton;
    public ImageButton forwardButton;
    public TextView todayButton;
    public TextView stepsText;
    public TextView distanceText;
    public TextView durationText;
    public TextView caloriesText;
    public TextView speedText;
    public TextView periodText;
    public TextView goalText;
    public ProgressBar goalProgress;
    public String distanceUnit;
    /**
     * Anchor day of the shown period, kept at local midnight with weeks starting on Sunday; week
     * and month ranges are derived from it in updatePeriodView rather than stored in it.
     */
    public Calendar periodCalendar;
    /**
     * 0 day, 1 week, 2 month, set by the period buttons (the annual button sets 3); the back and
     * forward buttons and updatePeriodView branch on this value.
     */
    public int periodType = 0;
    /**
     * Read range in epoch milliseconds, the end being the next period's start; both stay 0 until
     * updatePeriodView runs, and refreshSummary throws on a start that is not positive.
     */
    public long periodStart = 0;
    public long periodEnd = 0;
    /**
     * Bucket width for the read: HOURS gives 24 buckets for a normal day, DAYS gives 7 for a week
     * or 28 to 31 for a month.
     */
    public TimeUnit bucketUnit;
    /**
     * Labels for the chart's x axis, one per expected bucket, rebuilt by updatePeriodView for each
     * period type.
     */
    public ArrayList<String> axisLabels;
    /**
     * dailyGoal comes from the "dailyGoalSteps" preference (default 5000); periodGoal scales it by
     * the days in the period and drives the goal text and progress bar.
     */
    public int dailyGoal;
    public int periodGoal;
    public App app;
    public AdManager adManager;
    public ReviewHelper reviewHelper;
    public BillingManager billingManager;
    /**
     * Counts activity-recognition requests; onRequestPermissionsResult stops asking again once
     * this reaches 10 and shows the settings alert instead.
     */
    public int permissionRequests = 0;
    public AlertDialog finishDialog;
    /**
     * Holds the outcome of the last review check in onBackPressed; when true the next back press
     * finishes at once, so the prompt is not shown twice in a row.
     */
    public boolean exitPending = false;
    /**
     * Set when a notification sends a non-premium user to SettingsActivity; onResume shows the
     * interstitial on return.
     */
    public boolean purchaseRedirect = false;
    public final Handler refreshHandler = new Handler();
    /**
     * Polls refreshSummary every 5000 ms by reposting itself; onResume posts the first run and
     * onPause removes it, which ends the chain.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshSummary();
            refreshHandler.postDelayed(this, 5000);
        }
    };
    /**
     * Rebuilt from each read's result, in bucket order.
     */
    public ArrayList<Integer> stepsPerBucket;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        com.android.support.v4.b_2.b(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Asked first; if the grant comes later, onRequestPermissionsResult does the ad setup and
        // fitness subscription that the end of this method skips without it.
        if (!hasActivityPermission()) {
            requestActivityPermission();
        }
        app = (App) getApplication();
        billingManager = new BillingManager(this, new PurchaseListener());
        reviewHelper = new ReviewHelper(this);

        // The three extras are removed once read, so a later read of this same intent finds none
        // of them.
        final Intent intent = getIntent();
        final String action = getIntent().getAction();
        final String from = intent.getStringExtra("from");
        final String title = intent.getStringExtra("title");
        final String message = intent.getStringExtra("message");
        intent.removeExtra("from");
        intent.removeExtra("title");
        intent.removeExtra("message");
        if (from != null) {
            // Tile launches are only logged, and only when an action is present; notification
            // launches also turn off the start-up ad.
            if (from.contains("TileService") && action != null) {
                App.logEvent("tile_service", "action", action);
            } else if (from.equals("notification")) {
                AppOpenManager.showAdOnStart = false;
                App.logEvent("notification", "action", "open");
                if (action != null) {
                    // Action "update" opens the store rating, "PurchaseActivity" forwards
                    // non-premium users to SettingsActivity with that action, and any other action
                    // shows the title and message in a dialog only when both are present.
                    if (action.equals("update")) {
                        reviewHelper.openStoreRating();
                    } else if (action.equals("PurchaseActivity") && !App.isPremium()) {
                        purchaseRedirect = true;
                        final Intent i = new Intent(this, SettingsActivity.class);
                        i.setAction(action);
                        startActivity(i);
                    } else if (title != null && message != null) {
                        final SettingsDialog settingsDialog = new SettingsDialog(this);
                        settingsDialog.titleText.setVisibility(View.VISIBLE);
                        settingsDialog.titleDivider.setVisibility(View.VISIBLE);
                        settingsDialog.titleText.setText(title);
                        settingsDialog.messageText.setVisibility(View.VISIBLE);
                        settingsDialog.messageText.setText(message);
                        settingsDialog.setPositiveButton(getString(R.string.ok), null);
                        settingsDialog.show();
                    }
                }
            }
        }

        dailyButton = findViewById(R.id.textViewDaily);
        dailyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each period button sets periodType and redraws while periodCalendar is kept, so
                // switching from day to week shows the week that contains the selected day.
                periodType = 0;
                updatePeriodView();
            }
        });

        weeklyButton = findViewById(R.id.textViewWeekly);
        weeklyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodType = 1;
                updatePeriodView();
            }
        });

        monthlyButton = findViewById(R.id.textViewMonthly);
        monthlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodType = 2;
                updatePeriodView();
            }
        });

        annuallyButton = findViewById(R.id.textViewAnnually);
        annuallyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                periodType = 3;
                updatePeriodView();
            }
        });

        final ImageButton settingsButton = findViewById(R.id.imageButtonSettings);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });

        final ImageButton backButton = findViewById(R.id.imageButtonPeriodBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps one day, seven days or one calendar month back with no lower limit;
                // Calendar.add carries over into month and year, so January 1 minus a day is
                // December 31.
                if (periodType == 0) {
                    periodCalendar.add(Calendar.DATE, -1);
                } else if (periodType == 1) {
                    periodCalendar.add(Calendar.DATE, -7);
                } else if (periodType == 2) {
                    periodCalendar.add(Calendar.MONTH, -1);
                }
                updatePeriodView();
            }
        });

        forwardButton = findViewById(R.id.imageButtonPeriodForward);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (periodType == 0) {
                    periodCalendar.add(Calendar.DATE, 1);
                } else if (periodType == 1) {
                    periodCalendar.add(Calendar.DATE, 7);
                } else if (periodType == 2) {
                    periodCalendar.add(Calendar.MONTH, 1);
                }
                // Clamps to today: in week view on a Friday with today the following Tuesday,
                // adding 7 days lands on the Friday after today, so periodCalendar becomes today's
                // midnight instead.
                Calendar currentCalendar = startOfDay();
                if (currentCalendar.getTimeInMillis() < periodCalendar.getTimeInMillis()) {
                    periodCalendar = currentCalendar;
                }
                updatePeriodView();
            }
        });

        todayButton = findViewById(R.id.textViewPeriodToday);
        todayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps back to the current day; the day, week or month shown around it follows
                // periodType.
                periodCalendar = startOfDay();
                updatePeriodView();
            }
        });

        stepsText = findViewById(R.id.textViewSteps);
        distanceText = findViewById(R.id.textViewDistance);
        durationText = findViewById(R.id.textViewDuration);
        caloriesText = findViewById(R.id.textViewCalories);
        speedText = findViewById(R.id.textViewSpeed);

        periodText = findViewById(R.id.textViewPeriod);
        goalText = findViewById(R.id.textViewGoal);
        goalProgress = findViewById(R.id.progressBarGoal);
        // Progress is set as a percentage of periodGoal, so the bar's maximum is 100.
        goalProgress.setMax(100);

        // The same four data types are added to refreshSummary's read builder.
        final fb.b_2.a_2 fitnessOptionsBuilder = new fb.b_2.a_2();
        fitnessOptionsBuilder.a(DataType.N);
        fitnessOptionsBuilder.a(DataType.g);
        fitnessOptionsBuilder.a(DataType.J);
        fitnessOptionsBuilder.a(DataType.l);
        fitnessOptions = new fb.b_2(fitnessOptionsBuilder);
        // Runs before signedInAccount is assigned, which is why subscribeFitnessData looks the
        // account up on its own.
        subscribeFitnessData();
        signedInAccount = com.google.android.gms.auth.api.signin.a_2.a(this, fitnessOptions);
        n.j(fitnessOptions, "Please provide a non-null GoogleSignInOptionsExtension");
        // Ask for the fitness scopes again unless the account already holds all of them
        final Scope[] scopes = com.google.android.gms.auth.api.signin.a_2.c(new ArrayList<>(fitnessOptions.a));
        final HashSet<Scope> requiredScopes = new HashSet<>();
        Collections.addAll(requiredScopes, scopes);
        if (!new HashSet<>(signedInAccount.j).containsAll(requiredScopes)) {
            com.google.android.gms.auth.api.signin.a_2.b(this, signedInAccount, fitnessOptions);
        }

        // Built the same way as startOfDay(); the forward button compares the two, so they must
        // keep the same cleared fields and the same first day of week.
        periodCalendar = Calendar.getInstance();
        periodCalendar.set(Calendar.HOUR_OF_DAY, 0);
        periodCalendar.clear(Calendar.MINUTE);
        periodCalendar.clear(Calendar.SECOND);
        periodCalendar.clear(Calendar.MILLISECOND);
        periodCalendar.setFirstDayOfWeek(Calendar.SUNDAY);

        // Premium users get no ad frame, and spacers around the chart instead. Others get ads here
        // only if permission is already granted; createFinishDialog needs adManager set, so it
        // follows the load.
        if (App.isPremium()) {
            findViewById(R.id.frameLayoutNativeAd).setVisibility(View.GONE);
            findViewById(R.id.viewSpaceAboveBarChart).setVisibility(View.VISIBLE);
            findViewById(R.id.viewSpaceBelowBarChart).setVisibility(View.VISIBLE);
        } else if (hasActivityPermission()) {
            adManager = new AdManager(this);
            final Resources resources = getResources();
            adManager.setBackgroundColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? u.f_2.c_2.a(resources, R.color.background, null)
                    : resources.getColor(R.color.background));
            adManager.load();
            createFinishDialog();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK refreshes the summary whatever the requestCode; every other result repeats
        // the scope request made in onCreate, so cancelling brings the request back.
        if (resultCode == Activity.RESULT_OK) {
            refreshSummary();
        } else {
            com.google.android.gms.auth.api.signin.a_2.b(this, signedInAccount, fitnessOptions);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adManager stays null for premium users and until activity recognition is granted, hence
        // the guard before releasing the native ad.
        if (adManager != null && adManager.nativeAd != null) {
            adManager.nativeAd.a();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // removeCallbacks drops every pending post of refreshTask, ending the five-second chain
        // until onResume starts it again.
        refreshHandler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runtime permissions exist only from API 23, so older releases do nothing here.
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            // Granted: non-premium users get the ad setup that onCreate skipped, and the fitness
            // subscriptions are made again.
            if (hasActivityPermission()) {
                if (!App.isPremium()) {
                    adManager = new AdManager(this);
                    final Resources resources = getResources();
                    adManager.setBackgroundColor(sdkInt >= Build.VERSION_CODES.M
                            ? u.f_2.c_2.a(resources, R.color.background, null)
                            : resources.getColor(R.color.background));
                    adManager.load();
                    createFinishDialog();
                }
                subscribeFitnessData();
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION) && permissionRequests < 10) {
                requestActivityPermission();
            } else {
                final SettingsDialog settingsDialog = new SettingsDialog(this);
                final String alertMessage = getString(R.string.permission_alert);
                settingsDialog.messageText.setVisibility(View.VISIBLE);
                settingsDialog.messageText.setText(alertMessage);
                settingsDialog.setPositiveButton(getString(R.string.ok), new PermissionAlertListener(this, settingsDialog));
                settingsDialog.dialog.setCancelable(false);
                settingsDialog.show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new session is counted when at least 600000 ms (10 minutes) have passed since the
        // stored time; a resume 4 minutes after the last counted one leaves both sessionNum and
        // sessionLastTime unchanged, and with no stored time the first resume counts.
        final long currentTime = System.currentTimeMillis();
        if (currentTime - App.prefs.preferences.getLong("sessionLastTime", 0) >= 600000) {
            App.prefs.editor.putLong("sessionLastTime", currentTime).apply();
            // prefs.getInt takes the default first, then the key.
            App.prefs.editor.putInt("sessionNum", App.prefs.getInt(0, "sessionNum") + 1).apply();
        }
        // Redraws for the current period and fetches at once; the repeating refresh begins 5000 ms
        // later.
        updatePeriodView();
        refreshHandler.postDelayed(refreshTask, 5000);
        distanceUnit = App.prefs.preferences.getString("distanceUnit", defaultDistanceUnit);
        // The flag stays set until the interstitial has loaded and been shown.
        if (purchaseRedirect && adManager != null) {
            if (adManager.interstitialAd != null) {
                adManager.interstitialAd.e(adManager.activity);
                purchaseRedirect = false;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A press that follows a due review check finishes without any further dialog.
        if (exitPending) {
            finish();
            return;
        }
        // The helper keeps the session count; it is written as lastPlayNum_ReviewDialog below when
        // the prompt is shown, unless it is 0.
        final int sessionCount = App.prefs.getInt(0, "sessionNum");
        final int exceptionCount = App.prefs.getInt(0, "uncaughtException");
        reviewHelper.sessionCount = sessionCount;
        final boolean promptDue;
        if (!App.prefs.preferences.getBoolean("isRated", false)) {
            // Sessions since the last prompt: sessionNum 12 with a stored 5 gives 7; with nothing
            // stored the default 0 makes it the whole session count.
            final int sessionsSincePrompt = sessionCount - App.prefs.getInt(0, "lastPlayNum_ReviewDialog");
            // Whole days since the last prompt, truncated, so 3.9 days counts as 3; with no stored
            // time the default 0 makes this the days since the epoch, so the day rule passes on
            // the first check.
            final int daysSincePrompt = (int) ((System.currentTimeMillis() - App.prefs.preferences.getLong("lastTime_ReviewDialog", 0)) / 86400000);
            // Prompt only if not rated, enough sessions and days have passed, and the
            // uncaughtException count is within ReviewHelper.exceptionThreshold.
            promptDue = (sessionsSincePrompt >= ReviewHelper.sessionThreshold && daysSincePrompt >= ReviewHelper.dayThreshold && exceptionCount <= ReviewHelper.exceptionThreshold);
        } else {
            promptDue = false;
        }
        if (promptDue) {
            // The review dialog is inflated from reviewHelper's context; its transparent window
            // background leaves only the layout's own background visible.
            final View promptView = ((LayoutInflater) reviewHelper.context.getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.dialog_review, (ViewGroup) ((Activity) reviewHelper.context).findViewById(R.id.linearLayoutRateDialog));
            final AlertDialog.Builder promptBuilder = new AlertDialog.Builder(reviewHelper.context);
            promptBuilder.setView(promptView);
            promptBuilder.setCancelable(false);
            final AlertDialog promptDialog = promptBuilder.create();
            promptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ((TextView) promptView.findViewById(R.id.message)).setText(R.string.review_initial_message);
            promptView.findViewById(R.id.PositiveButton).setOnClickListener(new RateDialogShowListener(reviewHelper, promptDialog));
            promptView.findViewById(R.id.NegativeButton).setOnClickListener(new FeedbackDialogListener(reviewHelper, promptDialog));

            // Showing and recording are skipped while the activity is finishing, while exitPending
            // below is still set from promptDue.
            if (!((Activity) reviewHelper.context).isFinishing()) {
                promptDialog.show();
                if (reviewHelper.sessionCount != 0) {
                    App.prefs.setInt(reviewHelper.sessionCount, "lastPlayNum_ReviewDialog");
                }
                App.prefs.editor.putLong("lastTime_ReviewDialog", System.currentTimeMillis()).apply();
            }
        }
        // True only when the prompt was due, so a back press that showed it turns the next press
        // into an exit.
        exitPending = promptDue;

        // No prompt: non-premium users with a loaded native ad get the finish dialog instead of
        // leaving; everyone else gets the default back behaviour.
        if (!promptDue) {
            if (adManager != null && nativeAdLoaded) {
                // The finish dialog exists only after createFinishDialog has run.
                if (finishDialog != null && !isFinishing()) {
                    finishDialog.show();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Forwards billing results to handleVerifiedPurchases with this activity's billingManager and
     * app; setup completion needs no action here.
     */
    public final class PurchaseListener implements BillingManager.BillingListener {

        @Override
        public final void onSetupComplete() {
        }

        @Override
        public final void onPurchasesVerified(ArrayList purchases) {
            handleVerifiedPurchases(purchases, billingManager, app);
        }
    }

    /**
     * Acknowledges each verified purchase that still needs it and, unless the app is already premium, stores its
     * product ids and restarts the app. PurchaseActivity hands its verified purchases here too.
     */
    public static void handleVerifiedPurchases(ArrayList purchases, BillingManager billingManager, App app) {
        // An empty list does nothing.
        if (purchases.size() > 0) {
            for (final Purchase purchase : (ArrayList<Purchase>) purchases) {
                // A purchaseState of 4 maps to 2 and is skipped; any other value, or none (default
                // 1), maps to 1. A missing acknowledged flag defaults to true and is skipped as
                // well, so only entries explicitly marked unacknowledged reach consumePurchase.
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1
                        && !purchase.c.optBoolean("acknowledged", true)) {
                    final JSONObject purchaseJson = purchase.c;
                    // The token is read from "token", falling back to "purchaseToken".
                    final String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final p2.a_2 params = new p2.a_2();
                    params.a = token;
                    billingManager.consumePurchase(params);
                }
                // Runs for every purchase in the list whatever its state: each product id becomes
                // a true boolean preference keyed by the id, then the app restarts.
                if (!App.isPremium()) {
                    for (final String productId : purchase.a()) {
                        App.prefs.editor.putBoolean(productId, true).apply();
                    }
                    app.restartApp();
                }
            }
        }
    }

    /**
     * Subscribes to recording of calories and then steps, each through a recording client built on
     * the account for fitnessOptions.
     */
    public final void subscribeFitnessData() {
        // Each recording client gets an account looked up from fitnessOptions rather than
        // signedInAccount, which onCreate assigns only after the first call.
        final GoogleSignInAccount caloriesAccount = com.google.android.gms.auth.api.signin.a_2.a(this, fitnessOptions);
        final d_2 caloriesRecordingClient = new d_2(this, new f_2(this, caloriesAccount));
        caloriesRecordingClient.e(DataType.g);
        final GoogleSignInAccount stepsAccount = com.google.android.gms.auth.api.signin.a_2.a(this, fitnessOptions);
        final d_2 stepsRecordingClient = new d_2(this, new f_2(this, stepsAccount));
        stepsRecordingClient.e(DataType.N);
    }

    /**
     * Returns a new Calendar at 00:00:00.000 today in the default time zone with weeks starting on
     * Sunday; every call builds a fresh instance, so callers may change it freely.
     */
    public static Calendar startOfDay() {
        final Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.clear(Calendar.MINUTE);
        startOfDay.clear(Calendar.SECOND);
        startOfDay.clear(Calendar.MILLISECOND);
        startOfDay.setFirstDayOfWeek(Calendar.SUNDAY);
        return startOfDay;
    }

    /**
     * Compares periodCalendar with today's midnight. Same year and month is enough for month view,
     * and any period type matches on the same day. For week view it otherwise moves today back to
     * this week's Sunday and matches when periodCalendar is on or after it: today Wednesday 10th
     * and period Monday 8th give Sunday 7th, which is not after the 8th, so true.
     */
    public final boolean isCurrentPeriod() {
        final Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.clear(Calendar.MINUTE);
        currentCalendar.clear(Calendar.SECOND);
        currentCalendar.clear(Calendar.MILLISECOND);
        currentCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        if (currentCalendar.get(Calendar.YEAR) == periodCalendar.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.MONTH) == periodCalendar.get(Calendar.MONTH)) {
            if (periodType == 2) {
                return true;
            } else if (currentCalendar.get(Calendar.DAY_OF_MONTH) == periodCalendar.get(Calendar.DAY_OF_MONTH)) {
                return true;
            }
        }
        if (periodType == 1) {
            currentCalendar.set(Calendar.DAY_OF_WEEK, periodCalendar.getFirstDayOfWeek());
            return currentCalendar.getTimeInMillis() <= periodCalendar.getTimeInMillis();
        }
        return false;
    }

    public static final class DateInfo {
        public String monthName;
        public int dayOfMonth;
        public int year;
        public String weekdayName;
    }

    /**
     * Splits a Calendar into year, day of month, and month and weekday names taken from string
     * resources.
     */
    public final DateInfo toDateInfo(final Calendar calendar) {
        final DateInfo dateInfo = new DateInfo();
        dateInfo.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 lines January up with case 1.
        switch (calendar.get(Calendar.MONTH) + 1) {
            case 1:
                dateInfo.monthName = getString(R.string.jan);
                break;
            case 2:
                dateInfo.monthName = getString(R.string.feb);
                break;
            case 3:
                dateInfo.monthName = getString(R.string.mar);
                break;
            case 4:
                dateInfo.monthName = getString(R.string.apr);
                break;
            case 5:
                dateInfo.monthName = getString(R.string.may);
                break;
            case 6:
                dateInfo.monthName = getString(R.string.jun);
                break;
            case 7:
                dateInfo.monthName = getString(R.string.jul);
                break;
            case 8:
                dateInfo.monthName = getString(R.string.aug);
                break;
            case 9:
                dateInfo.monthName = getString(R.string.sep);
                break;
            case 10:
                dateInfo.monthName = getString(R.string.oct);
                break;
            case 11:
                dateInfo.monthName = getString(R.string.nov);
                break;
            case 12:
                dateInfo.monthName = getString(R.string.dec);
                break;
        }
        dateInfo.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK holds the Calendar constants SUNDAY (1) through SATURDAY (7).
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dateInfo.weekdayName = getString(R.string.sun);
                break;
            case Calendar.MONDAY:
                dateInfo.weekdayName = getString(R.string.mon);
                break;
            case Calendar.TUESDAY:
                dateInfo.weekdayName = getString(R.string.tue);
                break;
            case Calendar.WEDNESDAY:
                dateInfo.weekdayName = getString(R.string.wed);
                break;
            case Calendar.THURSDAY:
                dateInfo.weekdayName = getString(R.string.thu);
                break;
            case Calendar.FRIDAY:
                dateInfo.weekdayName = getString(R.string.fri);
                break;
            case Calendar.SATURDAY:
                dateInfo.weekdayName = getString(R.string.sat);
                break;
        }
        return dateInfo;
    }

    /**
     * Highlights the selected period button, writes the heading and axis labels, derives the read
     * range, bucket unit and goal from periodType and periodCalendar, and finishes with
     * refreshSummary; periodCalendar itself is never changed here.
     */
    public final void updatePeriodView() {
        if (periodType == 0) {
            dailyButton.setBackground(u.f_2.a(getResources(), R.drawable.background_button_solid_light, null));
            dailyButton.setTextColor(getResources().getColor(R.color.black));
            weeklyButton.setBackground(null);
            weeklyButton.setTextColor(getResources().getColor(R.color.alpha_white_050));
            monthlyButton.setBackground(null);
            monthlyButton.setTextColor(getResources().getColor(R.color.alpha_white_050));
            annuallyButton.setBackground(null);
            annuallyButton.setTextColor(getResources().getColor(R.color.alpha_white_050));
            final DateInfo dateInfo = toDateInfo(periodCalendar);
            // The US locale has its own date format resource; both get month name, day and weekday
            // name.
            String periodString = String.format(getString(Locale.getDefault().equals(Locale.US) ? R.string.format_date_us : R.string.format_date),
                    dateInfo.monthName, dateInfo.dayOfMonth, dateInfo.weekdayName);
            // On the current period the forward and today buttons hide, which keeps navigation
            // from reaching future days.
            if (isCurrentPeriod()) {
                periodString = getString(R.string.today) + " " + periodString;
                forwardButton.setVisibility(View.INVISIBLE);
                todayButton.setVisibility(View.INVISIBLE);
            } else {
                forwardButton.setVisibility(View.VISIBLE);
                todayButton.setVisibility(View.VISIBLE);
            }
            periodText.setText(periodString);
            // Hour labels 0 to 23, one per hourly bucket.
            axisLabels = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                axisLabels.add(Integer.toString(i));
            }
        } else if (periodType == 1) {
            dailyButton.setBackground(null);
            dailyButton.setTextColor(getResources().getColor(R.color.alpha_white_050));
            weeklyButton.setBackground(u.f_2.a(getResources(), R.drawable.background_button_solid_light, null));
            weeklyButton.setTextColor(getResources().getColor(R.color.black));
            monthlyButton.setBackground(null);
            monthlyButton.setTextColor(getResources().getColor(R.color.alpha_white_050));
            annuallyButton.setBackground(null);
            annuallyButton.setTextColor(getResources().getColor(R.color.alpha_white_050));
            // Works on a clone so periodCalendar keeps its day. Setting DAY_OF_WEEK to Sunday
            // moves to the start of that week and adding 6 days gives Saturday: a Wednesday 10th
            // shows the 7th to the 13th.
            final Calendar calendar = (Calendar) periodCalendar.clone();
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            final DateInfo dateInfo = toDateInfo(calendar);
            calendar.add(Calendar.DATE, 6);
            final DateInfo dateInfo2 = toDateInfo(calendar);
            String periodString = String.format(getString(Locale.getDefault().equals(Locale.US) ? R.string.format_week_us : R.string.format_week),
                    dateInfo.monthName, dateInfo.dayOfMonth, dateInfo2.monthName, dateInfo2.dayOfMonth);
            if (isCurrentPeriod()) {
                periodString = getString(R.string.this_week) + " " + periodString;
                forwardButton.setVisibility(View.INVISIBLE);
                todayButton.setVisibility(View.INVISIBLE);
            } else {
                forwardButton.setVisibility(View.VISIBLE);
                todayButton.setVisibility(View.VISIBLE);
            }
            periodText.setText(periodString);
            // Day labels in Sunday-to-Saturday order to match the Sunday week start used for the
            // range.
            axisLabels = new ArrayList<>();
            axisLabels.add(getString(R.string.sun));
            axisLabels.add(getString(R.string.mon));
            axisLabels.add(getString(R.string.tue));
            axisLabels.add(getString(R.string.wed));
            axisLabels.add(getString(R.string.thu));
            axisLabels.add(getString(R.string.fri));
            axisLabels.add(getString(R.string.sat));
        } else if (periodType == 2) {
            dailyButton.setBackground(null);
            dailyButton.setTextColor(getResources().getColor(R.color.alpha_white_050));
            weeklyButton.setBackground(null);
            weeklyButton.setTextColor(getResources().getColor(R.color.alpha_white_050));
            monthlyButton.setBackground(u.f_2.a(getResources(), R.drawable.background_button_solid_light, null));
            monthlyButton.setTextColor(getResources().getColor(R.color.black));
            annuallyButton.setBackground(null);
            annuallyButton.setTextColor(getResources().getColor(R.color.alpha_white_050));
            final DateInfo dateInfo = toDateInfo(periodCalendar);
            String periodString = String.format(getString(R.string.format_month), dateInfo.year, dateInfo.monthName);
            if (isCurrentPeriod()) {
                periodString = getString(R.string.this_month) + " " + periodString;
                forwardButton.setVisibility(View.INVISIBLE);
                todayButton.setVisibility(View.INVISIBLE);
            } else {
                forwardButton.setVisibility(View.VISIBLE);
                todayButton.setVisibility(View.VISIBLE);
            }
            periodText.setText(periodString);
            axisLabels = new ArrayList<>();
            // One label per day of the month, for example 1 to 28 for February in a non-leap year.
            final int endDateOfMonth = periodCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= endDateOfMonth; i++) {
                axisLabels.add(Integer.toString(i));
            }
        }
        // Each range ends where the next period starts, so a day runs from midnight to the next
        // midnight with 24 hourly buckets.
        final Calendar calendar = (Calendar) periodCalendar.clone();
        dailyGoal = App.prefs.getInt(5000, "dailyGoalSteps");
        if (periodType == 0) {
            bucketUnit = TimeUnit.HOURS;
            periodStart = calendar.getTimeInMillis();
            calendar.add(Calendar.DATE, 1);
            periodEnd = calendar.getTimeInMillis();
            periodGoal = dailyGoal;
        } else if (periodType == 1) {
            bucketUnit = TimeUnit.DAYS;
            calendar.set(Calendar.DAY_OF_WEEK, periodCalendar.getFirstDayOfWeek());
            periodStart = calendar.getTimeInMillis();
            calendar.add(Calendar.DATE, 7);
            periodEnd = calendar.getTimeInMillis();
            // Week goal is seven daily goals: 5000 gives 35000.
            periodGoal = dailyGoal * 7;
        } else if (periodType == 2) {
            bucketUnit = TimeUnit.DAYS;
            // Read before the date moves to the 1st, which leaves the month and so its length
            // unchanged.
            final int endDateOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DATE, 1);
            periodStart = calendar.getTimeInMillis();
            calendar.add(Calendar.MONTH, 1);
            periodEnd = calendar.getTimeInMillis();
            // Month goal is the daily goal times the days in the month: 5000 over 30 days gives
            // 150000.
            periodGoal = dailyGoal * endDateOfMonth;
        }
        refreshSummary();
    }

    public final void refreshSummary() {
        // Each call starts its own read, whether from updatePeriodView or the five-second poll,
        // covering periodStart to periodEnd for the four data types.
        final hb.a_2.a_3 readRequestBuilder = new hb.a_2.a_3();
        readRequestBuilder.a(DataType.N);
        readRequestBuilder.a(DataType.g);
        readRequestBuilder.a(DataType.J);
        readRequestBuilder.a(DataType.l);
        // The range comes straight from updatePeriodView's fields; if that has not run, both are 0
        // and the start-time check below throws.
        readRequestBuilder.e = periodStart;
        readRequestBuilder.f = periodEnd;
        final int bucketType = readRequestBuilder.i;
        n.c(bucketType == 0, "Bucketing strategy already set to %s", bucketType);
        readRequestBuilder.i = 1;
        // Bucket width in milliseconds: 3600000 for HOURS, 86400000 for DAYS.
        readRequestBuilder.j = bucketUnit.toMillis(1);
        // Validate the request before building it
        n.k("Must add at least one data source (aggregated or detailed)",
                !readRequestBuilder.b.isEmpty() || !readRequestBuilder.a.isEmpty()
                        || !readRequestBuilder.d.isEmpty() || !readRequestBuilder.c.isEmpty());
        // periodStart must be above 0 and periodEnd above periodStart, or IllegalStateException is
        // thrown before any read is sent.
        if (!(readRequestBuilder.e > 0L)) {
            throw new IllegalStateException(String.format("Invalid start time: %s", readRequestBuilder.e));
        }
        if (!(readRequestBuilder.f > 0L && readRequestBuilder.f > readRequestBuilder.e)) {
            throw new IllegalStateException(String.format("Invalid end time: %s", readRequestBuilder.f));
        }
        final boolean noAggregation = readRequestBuilder.d.isEmpty() && readRequestBuilder.c.isEmpty();
        if (readRequestBuilder.i == 0) {
            n.k("Must specify a valid bucketing strategy while requesting aggregation", noAggregation);
        }
        if (!noAggregation) {
            n.k("Must specify a valid bucketing strategy while requesting aggregation", readRequestBuilder.i != 0);
        }
        final hb.a_2 readRequest = new hb.a_2(readRequestBuilder.a, readRequestBuilder.b, readRequestBuilder.e,
                readRequestBuilder.f, readRequestBuilder.c, readRequestBuilder.d, readRequestBuilder.i,
                readRequestBuilder.j, null, 0, false, false, null, readRequestBuilder.g, readRequestBuilder.h);
        n.i(signedInAccount);
        // Run the read request and wrap its result in a task
        final d0_2 apiClient = new fb.c_2(this, new f_2(this, signedInAccount)).h;
        final e0_2 readCall = new e0_2(apiClient, readRequest);
        apiClient.b.c(0, readCall);
        final ib.a_2 emptyResponse = new ib.a_2();
        final va.d0_2 resultConverter = new va.d0_2(emptyResponse);
        final h_2 taskSource = new h_2<>();
        readCall.b(new c0_2(readCall, taskSource, resultConverter));
        final y_2 response = taskSource.a;
        final x_2 mainExecutor = cc.i_2.a;
        // Success and failure callbacks both run on mainExecutor; the success one updates the
        // views, and each read redraws the chart from its own buckets.
        response.e(mainExecutor, new e_2() {
            @Override
            public void c(Object result) {
                final ib.a_2 dataReadResponse = (ib.a_2) result;
                // Each read's own list, so reads that overlap do not add to one another's bars.
                stepsPerBucket = new ArrayList<>();
                float distanceTotal = 0f;
                int durationTotal = 0;
                int stepsTotal = 0;
                float caloriesTotal = 0f;
                // Time used to limit which buckets contribute calories.
                final long now = Calendar.getInstance().getTimeInMillis();
                final List<Bucket> buckets = ((ib.b_2) dataReadResponse.a).c;
                // Each value is read in its own try: when a bucket holds no data point, get(0)
                // throws, the catch logs it and the value stays 0, so one missing type does not
                // drop the others.
                for (Bucket totalBucket : buckets) {
                    int steps = 0;
                    try {
                        steps = Collections.unmodifiableList(totalBucket.j(DataType.N).c).get(0).j(gb.c_2.f).j();
                    } catch (Throwable e) {
                        App.logError(e);
                    }
                    float calories = 0f;
                    // Calories are read only for buckets that have begun by now. Later buckets add
                    // 0 calories, while their other values are still summed.
                    if (totalBucket.a <= now) {
                        try {
                            final gb.h_2 caloriesValue = Collections.unmodifiableList(totalBucket.j(DataType.g).c).get(0).j(gb.c_2.K);
                            n.k("Value is not in float format", caloriesValue.a == 2);
                            calories = caloriesValue.c;
                        } catch (Throwable e) {
                            App.logError(e);
                        }
                    }
                    int duration = 0;
                    try {
                        duration = Collections.unmodifiableList(totalBucket.j(DataType.J).c).get(0).j(gb.c_2.g).j();
                    } catch (Throwable e) {
                        App.logError(e);
                    }
                    float distance = 0f;
                    try {
                        final gb.h_2 distanceValue = Collections.unmodifiableList(totalBucket.j(DataType.l).c).get(0).j(gb.c_2.m);
                        n.k("Value is not in float format", distanceValue.a == 2);
                        distance = distanceValue.c;
                    } catch (Throwable e) {
                        App.logError(e);
                    }
                    // One entry per bucket even when its read failed, so bar index i lines up with
                    // axisLabels entry i.
                    stepsPerBucket.add(steps);
                    stepsTotal += steps;
                    distanceTotal += distance;
                    durationTotal += duration;
                    caloriesTotal += calories;
                }
                float speedTotal = 0f;
                // Distance per minute times 60 over 1000, which is km/h for metres and minutes as
                // the labels show them: 3000 over 30 gives 100, then 6.0. Zero duration keeps
                // speed at 0 rather than dividing by zero.
                if (durationTotal > 0) {
                    speedTotal = distanceTotal / durationTotal * 60f / 1000f;
                }
                stepsText.setText(Integer.toString(stepsTotal));
                // Metric only when distanceUnit equals the m resource. Distances: 850 shows "850
                // m", 4321 "4.32 km", 12345 "12.3 km", 150000 "150 km"; speeds under 10 keep one
                // decimal.
                if (distanceUnit.equals(getString(R.string.m))) {
                    if (distanceTotal < 1000) {
                        distanceText.setText(String.format("%.0f", distanceTotal) + " " + getString(R.string.m));
                    } else if (distanceTotal < 10000) {
                        distanceText.setText(String.format("%.2f", distanceTotal / 1000) + " " + getString(R.string.km));
                    } else if (distanceTotal < 100000) {
                        distanceText.setText(String.format("%.1f", distanceTotal / 1000) + " " + getString(R.string.km));
                    } else {
                        distanceText.setText(String.format("%.0f", distanceTotal / 1000) + " " + getString(R.string.km));
                    }
                    if (speedTotal < 10) {
                        speedText.setText(String.format("%.1f", speedTotal) + " " + getString(R.string.km_per_h));
                    } else {
                        speedText.setText(String.format("%.0f", speedTotal) + " " + getString(R.string.km_per_h));
                    }
                } else {
                    // 1609.344 metres to the mile: 5000 gives about 3.107, shown as "3.11 mi".
                    final float miles = distanceTotal / 1609.344f;
                    if (miles < 10) {
                        distanceText.setText(String.format("%.2f", miles) + " " + getString(R.string.mi));
                    } else if (miles < 100) {
                        distanceText.setText(String.format("%.1f", miles) + " " + getString(R.string.mi));
                    } else {
                        distanceText.setText(String.format("%.0f", miles) + " " + getString(R.string.mi));
                    }
                    // km/h to mph: 6.0 km/h is 6000 metres per hour, about 3.73 mph.
                    final float milesPerHour = speedTotal / 1609.344f * 1000;
                    if (milesPerHour < 10) {
                        speedText.setText(String.format("%.1f", milesPerHour) + " " + getString(R.string.mi_per_h));
                    } else {
                        speedText.setText(String.format("%.0f", milesPerHour) + " " + getString(R.string.mi_per_h));
                    }
                }
                // Duration is summed as whole units per bucket and shown with the min label.
                durationText.setText(durationTotal + " " + getString(R.string.min));
                caloriesText.setText(String.format("%.0f", caloriesTotal) + " " + getString(R.string.kcal));
                // With periodGoal 5000 and 3200 steps, 1800 remain and progress is 64; past the
                // goal, progress goes over 100, the progress bar clamps it to its maximum, and the
                // achievement text replaces the remaining count.
                final int stepsUntilGoal = periodGoal - stepsTotal;
                final int progress = (int) (((float) stepsTotal / periodGoal) * 100);
                if (stepsUntilGoal > 0) {
                    goalText.setText(getString(R.string.to_goal, stepsUntilGoal));
                } else {
                    goalText.setText(getString(R.string.achievement) + " \uD83C\uDF89");
                }
                goalProgress.setProgress(progress);
                int[] barColors = new int[stepsPerBucket.size()];
                final BarChart barChart = findViewById(R.id.barChart);
                final ArrayList<s8.c_2> barEntries = new ArrayList<>();
                int maxBarSteps = 0;
                int i = 0;
                for (int steps : stepsPerBucket) {
                    barEntries.add(new s8.c_2(i, steps));
                    if (steps > maxBarSteps) {
                        maxBarSteps = steps;
                    }
                    // Each bar is measured against dailyGoal, not periodGoal, so in week or month
                    // view a day that reaches the daily goal gets the achievement colour.
                    if (steps < dailyGoal) {
                        barColors[i] = R.color.text;
                    } else {
                        barColors[i] = R.color.achievement_light;
                    }
                    i++;
                }
                // With 24 buckets (day view) and the day's total at or above dailyGoal, the colour
                // array is replaced by a single achievement entry.
                if (i == 24 && stepsTotal >= dailyGoal) {
                    barColors = new int[]{
                            R.color.achievement_light
                    };
                }
                final ArrayList<s8.e_2> dataSets = new ArrayList<>();
                final s8.b_2 barDataSet = new s8.b_2(barEntries);
                barDataSet.e = false;
                barDataSet.j = false;
                if (barDataSet.a == null) {
                    barDataSet.a = new ArrayList<>();
                }
                barDataSet.a.clear();
                // The array holds colour resource ids; they become colour ints only here.
                for (final int barColor : barColors) {
                    barDataSet.a.add(getResources().getColor(barColor));
                }
                dataSets.add(barDataSet);
                final s8.a_2 barData = new s8.a_2(dataSets);
                if (i == 7) {
                    barData.j = 0.24f;
                }
                barChart.setData(barData);
                final i_2 yAxisLeft = barChart.getAxisLeft();
                yAxisLeft.w = true;
                yAxisLeft.z = 0;
                yAxisLeft.A = Math.abs(yAxisLeft.y - yAxisLeft.z);
                // Tick size grows with the tallest bar: 3700 falls between 2500 and 4999 and gets
                // 1000.
                int max = maxBarSteps;
                int tickSize;
                if (max < 500) {
                    tickSize = 100;
                } else if (max < 1000) {
                    tickSize = 200;
                } else if (max < 2500) {
                    tickSize = 500;
                } else if (max < 5000) {
                    tickSize = 1000;
                } else if (max < 10000) {
                    tickSize = 2000;
                } else if (max < 25000) {
                    tickSize = 5000;
                } else if (max < 50000) {
                    tickSize = 10000;
                } else if (max < 100000) {
                    tickSize = 20000;
                } else {
                    tickSize = 50000;
                }
                // Round the axis maximum up to a multiple of the tick size
                if ((max % tickSize) < (tickSize / 2)) {
                    max /= tickSize;
                    max++;
                } else {
                    max /= tickSize;
                    max += 2;
                }
                max *= tickSize;
                int labelCount = max / tickSize + 1;
                // Axes shorter than 500 are drawn to 500 with 6 labels, so 0 steps gives ticks of
                // 100 from 0 to 500.
                int axisMaximum = 500;
                if (max < 500) {
                    labelCount = 6;
                } else {
                    axisMaximum = max;
                }
                yAxisLeft.x = true;
                yAxisLeft.y = axisMaximum;
                yAxisLeft.A = Math.abs(yAxisLeft.y - yAxisLeft.z);
                // labelCount is kept between 2 and 25 before it is stored.
                if (labelCount > 25) {
                    labelCount = 25;
                }
                yAxisLeft.n = labelCount < 2 ? 2 : labelCount;
                yAxisLeft.o = true;
                yAxisLeft.e = getResources().getColor(R.color.text);
                yAxisLeft.g = getResources().getColor(R.color.alpha_white_020);
                yAxisLeft.f = new StepsAxisFormatter();
                final i_2 axisRight = barChart.getAxisRight();
                axisRight.r = false;
                axisRight.p = false;
                axisRight.D = false;
                axisRight.C = false;
                final r8.h_2 xAxis = barChart.getXAxis();
                xAxis.f = new t8.c_2(axisLabels);
                // More than seven bars (day or month view) get half as many x labels as bars, 12
                // for 24 hours or 15 for 31 days, kept within 2 to 25; seven or fewer get one per
                // bar, at least 2.
                if (i > 7) {
                    int xLabelCount = i / 2;
                    if (xLabelCount > 25) {
                        xLabelCount = 25;
                    }
                    xAxis.n = xLabelCount < 2 ? 2 : xLabelCount;
                    xAxis.o = false;
                } else {
                    if (i > 25) {
                        i = 25;
                    }
                    xAxis.n = i < 2 ? 2 : i;
                    xAxis.o = false;
                }
                xAxis.C = 2;
                xAxis.r = true;
                xAxis.p = false;
                xAxis.q = true;
                xAxis.e = getResources().getColor(R.color.text);
                xAxis.g = getResources().getColor(R.color.text);
                xAxis.i = getResources().getColor(R.color.text);
                barChart.getDescription().a = false;
                barChart.setClickable(false);
                barChart.getLegend().a = false;
                barChart.setScaleEnabled(false);
                final o8.a_2 chartAnimator = barChart.J;
                final o8.b_2.a easing = o8.b_2.a;
                // Zero duration makes phaseY go from 0 to 1 at once instead of easing in, so each
                // refresh draws the bars at full height immediately.
                final ObjectAnimator animatorY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0f, 1.0f});
                animatorY.setInterpolator(easing);
                animatorY.setDuration(0);
                animatorY.addUpdateListener(chartAnimator.a);
                animatorY.start();
            }
        });
        // Read failures go to FailureListener, which logs them; the views keep the values from the
        // previous successful read.
        response.d(mainExecutor, new FailureListener());
    }

    /**
     * Below API 29 activity recognition needs no runtime grant, so this is true there; from 29 the
     * ACTIVITY_RECOGNITION grant is checked.
     */
    public final boolean hasActivityPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || hp0.e(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The list always holds one permission, so every call counts one request and asks with
     * requestCode 0.
     */
    public final void requestActivityPermission() {
        final List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACTIVITY_RECOGNITION);
        if (!permissions.isEmpty()) {
            permissionRequests++;
            requestPermissions(permissions.toArray(new String[0]), 0);
        }
    }

    /**
     * Builds the exit dialog shown from onBackPressed and places the native ad in it; adManager
     * must be non-null, which both callers ensure by creating it just before.
     */
    public final void createFinishDialog() {
        final View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_finish, (ViewGroup) findViewById(R.id.linearLayoutFinish));
        finishDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        // A transparent window background lets the inflated layout supply the dialog's look.
        finishDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final FrameLayout frameLayout = dialogView.findViewById(R.id.frameLayout);
        adManager.showNativeAd(frameLayout);

        // Both buttons get listeners built on this activity; the neutral one also receives the
        // frame that holds the native ad.
        dialogView.findViewById(R.id.buttonPositive).setOnClickListener(new FinishPositiveListener(this));
        dialogView.findViewById(R.id.buttonNeutral).setOnClickListener(new FinishNeutralListener(this, frameLayout));

    }
}
