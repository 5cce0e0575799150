// Stand-in for the ad SDK's native ad: every load fills with a placeholder ad, a solid view with the word "Ad".
package y2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class b_2 {
    public boolean destroyed;

    /**
     * Called on the main thread with the loaded ad.
     */
    public interface c_2 {
        void a(b_2 ad);
    }

    /**
     * Every load succeeds with a new ad on a later main-loop turn. The real SDK makes a network
     * request, and that request can fail.
     */
    public static void b(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }

    /**
     * A new view showing this ad.
     */
    public View c(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFF90CAF9);
        return view;
    }

    public void a() {
        destroyed = true;
    }
}
