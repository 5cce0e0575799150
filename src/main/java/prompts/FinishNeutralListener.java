/*
 * Dismisses first and then asks the AdManager for a new native ad, which arrives later and
 * replaces the old one in the same frame through the frame's tag.
 */
package prompts;

import android.view.View;
import android.widget.FrameLayout;

import com.tallavia.Fitness.MainActivity;

/**
 * The finish dialog's stay button: closes the dialog and loads a fresh native ad into its frame for the next
 * showing.
 */
public final class FinishNeutralListener implements View.OnClickListener {
    public final MainActivity activity;
    public final FrameLayout frameLayout;

    public FinishNeutralListener(MainActivity activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onClick(View v) {
        activity.finishDialog.dismiss();
        activity.adManager.showNativeAd(frameLayout);
    }
}
