// Stand-in for an unknown hook called first in MainActivity.onCreate: a plain no-op.
package com.android.support.v4;

import android.app.Activity;

public class b_2 {
    public static void b(Activity activity) {
    }
}
