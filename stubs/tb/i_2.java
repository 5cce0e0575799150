// Stand-in for the billing library's log helper: writes through android.util.Log.
package tb;

import android.util.Log;

public class i_2 {
    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
