/*
 * Chooses a native ad layout and ad unit from the height of a container view, then builds and
 * starts an ad load through the ads library. The constructor reads the container's layout height,
 * converts it from pixels to dp and places it in one of four size buckets. loadAd takes the chosen
 * unit ID, attaches video options and the static adListener, and requests an ad. The four unit IDs
 * and the listener are static and shared, so they must be assigned before a loader is constructed
 * or loaded.
 */
package app.misc;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.tallavia.Fitness.R;

import app.ads.ak;
import app.ads.cn;
import app.ads.lj;
import app.ads.lp;
import app.ads.mv;
import app.ads.qk;
import app.ads.qm;
import app.ads.rm;
import app.ads.wx;
import app.ads.xj;
import app.ads.xx;
import app.ads.yj;

public class NativeAdLoader {

    public final Activity activity;
    /**
     * Looked up by ID in the activity; a MATCH_PARENT or WRAP_CONTENT height is negative, so it
     * always lands in the micro bucket.
     */
    public final FrameLayout adContainer;
    public y2.b_2 nativeAd;

    public String adUnitId;
    public int layoutId;

    /**
     * Shared by every instance and handed to the ad loader at the end of loadAd, so it must be set
     * before any load starts.
     */
    static public m2.d_2 adListener;

    /**
     * The constructor copies one of these into adUnitId, so they must be set before construction;
     * changing them later does not affect loaders that already exist.
     */
    static public String microAdUnitId;
    static public String smallAdUnitId;
    static public String mediumAdUnitId;
    static public String largeAdUnitId;

    public NativeAdLoader (Context context, int containerId) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        this.activity = (Activity)context;
        this.adContainer = (FrameLayout)activity.findViewById(containerId);

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density, truncated to whole dp: 300 px at density 2.0 gives 150 dp,
        // which falls in the medium bucket.
        int adContainerHeight = (int)(adContainer.getLayoutParams().height / displayMetrics.density);

        // Each threshold is an exclusive upper bound: below 98 dp is micro, 98 to 121 is small,
        // 122 to 177 is medium, and 178 or more is large.
        if (adContainerHeight < 98) {
            layoutId = R.layout.ad_native_micro;
            adUnitId = microAdUnitId;
        }
        else if (adContainerHeight < 122) {
            layoutId = R.layout.ad_native_small;
            adUnitId = smallAdUnitId;
        }
        else if (adContainerHeight < 178) {
            layoutId = R.layout.ad_native_medium;
            adUnitId = mediumAdUnitId;
        }
        else {
            layoutId = R.layout.ad_native_large;
            adUnitId = largeAdUnitId;
        }
    }


    /**
     * Calls p() on the wrapped a of nativeAd cast to wx; a RemoteException is logged rather than
     * rethrown, and a null nativeAd makes this do nothing.
     */
    public void destroy() {
        if (nativeAd != null) {
            try {
                ((wx)nativeAd).a.p();
            } catch (RemoteException e) {
                h.b_2.p("", e);
            }
        }
    }


    /**
     * Builds a fresh loader on each call from this instance's activity and unit ID, configures it,
     * then starts the load; library errors along the way are logged or discarded instead of being
     * thrown.
     */
    public void loadAd(int width) {
        final Activity activity = this.activity;
        String adUnitId = this.adUnitId;

        // Rejects a null activity with this message before any builder work starts.
        com.google.android.gms.common.internal.d_2.j(activity, "context cannot be null");
        yj clientFactory = ak.f.b;
        mv adapterFactory = new mv();
        qk loaderBuilder = (qk)new xj(clientFactory, activity, adUnitId, adapterFactory).d(activity, false);
        try {
            // Loaded native ads are not handled by this listener
            loaderBuilder.n2(new xx(new y2.b_2.c_2() {
            }));
        } catch (RemoteException e) {
            h.b_2.s("Failed to add google native ad listener", e);
        }
        // Flag a is set on the builder before m2.n_2 is constructed from it, so the built options
        // carry the flag.
        m2.n_2.a_2 videoOptionsBuilder = new m2.n_2.a_2();
        videoOptionsBuilder.a = true;
        m2.n_2 videoOptions = new m2.n_2(videoOptionsBuilder);
        try {
            // Wraps the video options in cn together with fixed native ad settings; if this call
            // fails, the error is logged and the load goes ahead without these options.
            loaderBuilder.q3(new lp(4, false, -1, false, 1,
                            new cn(videoOptions),
                            false, 0));
        } catch (RemoteException e) {
            h.b_2.s("Failed to specify native ad options", e);
        }
        m2.c_2 adLoader;
        try {
            // If building through loaderBuilder throws, a loader backed by a new qm around an rm
            // is used instead, so adLoader is always assigned before the load starts.
            adLoader = new m2.c_2(activity, loaderBuilder.b(), lj.a);
        } catch (RemoteException e) {
            h.b_2.p("Failed to build AdLoader.", e);
            qm fallbackLoader = new qm
                    (new rm());
            adLoader = new m2.c_2(activity, fallbackLoader, lj.a);
        }

        try {
            // Any Throwable from starting the load is swallowed, so a failure here is not reported
            // to the caller.
            adLoader.a(adListener);
        }
        catch (Throwable ignore) {
        }
    }

}
