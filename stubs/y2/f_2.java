// Stand-in for the ad SDK's full-screen ad (interstitial and app-open): every load fills, and showing it closes it at
// once through its full-screen content callback.
// The app names this type only in AdManager and AppOpenManager; it stands beside the native ad's y2.b_2.
package y2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public androidx.activity.result.c_2 b;

    /**
     * Called on the main thread with the loaded ad.
     */
    public interface a_2 {
        void a(f_2 ad);
    }

    public static void c(Context context, final a_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new f_2());
            }
        });
    }

    /**
     * Unlike a real full-screen ad, nothing is ever displayed. With b unset, calling this has no
     * effect at all.
     */
    public void e(Activity activity) {
        if (b != null) {
            b.u();
        }
    }
}
