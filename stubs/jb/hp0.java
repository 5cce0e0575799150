// Stand-in for ContextCompat.checkSelfPermission: the context's own permission check.
package jb;

import android.content.Context;
import android.os.Process;

public class hp0 {
    public static int e(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
