/*
 * load fetches the screen's own native ad into frameLayoutNativeAd and an interstitial kept for
 * later, while showNativeAd fills any other frame and remembers its ad in that frame's tag. Both
 * native paths end in fill, which swaps the frame's content and sets MainActivity.nativeAdLoaded.
 */
package prompts;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tallavia.Fitness.MainActivity;
import com.tallavia.Fitness.R;

/**
 * Loads the screen's native ad into its frameLayoutNativeAd and an interstitial, and fills other frames, such as
 * the finish dialog's, with native ads of their own.
 */
public final class AdManager {
    public final Activity activity;
    /**
     * The native ad in the screen's own frame; the screen destroys it when it is destroyed.
     */
    public y2.b_2 nativeAd;
    public y2.f_2 interstitialAd;
    /**
     * Starts at 0, a transparent color, and takes effect only for fills that run after
     * setBackgroundColor.
     */
    public int backgroundColor;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public final void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public final void load() {
        final FrameLayout frame = activity.findViewById(R.id.frameLayoutNativeAd);
        y2.b_2.b(activity, new y2.b_2.c_2() {
            @Override
            public void a(y2.b_2 ad) {
                nativeAd = ad;
                fill(frame, ad);
            }
        });
        y2.f_2.c(activity, new y2.f_2.a_2() {
            @Override
            public void a(y2.f_2 ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Loads a native ad into the given frame, replacing and destroying the one it showed before.
     */
    public final void showNativeAd(final FrameLayout frame) {
        y2.b_2.b(activity, new y2.b_2.c_2() {
            @Override
            public void a(y2.b_2 ad) {
                // The tag holds the frame's last ad, so the old one is released before the new one
                // takes its place; a frame with no tag skips this step.
                if (frame.getTag() instanceof y2.b_2) {
                    ((y2.b_2) frame.getTag()).a();
                }
                frame.setTag(ad);
                fill(frame, ad);
            }
        });
    }

    private void fill(FrameLayout frame, y2.b_2 ad) {
        // Clearing first keeps a single ad view in the frame when it is filled again.
        frame.removeAllViews();
        frame.setBackgroundColor(backgroundColor);
        frame.addView(ad.c(activity));
        // A loaded native ad is what the finish dialog shows, so back may now offer it.
        MainActivity.nativeAdLoaded = true;
    }
}
