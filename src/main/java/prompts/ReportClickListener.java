/*
 * Hands the click to the SettingsActivity's reviewHelper, so what the feedback message holds and
 * where it goes are decided there.
 */
package prompts;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public class ReportClickListener implements View.OnClickListener
{
    public final SettingsActivity activity;

    public ReportClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Opens the feedback email composer, not the store page.
        activity.reviewHelper.sendFeedbackEmail();
    }
}
