/*
 * Forwards a click to the settings activity's shareWithApp with one fixed package name.
 */
package app.prompts;

import android.view.View;

import com.tallavia.Fitness.SettingsActivity;

public final class LineShareListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public LineShareListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareWithApp("jp.naver.line.android");
    }
}
