// Stand-in for ResourcesCompat: drawable and colour lookups straight from the Resources.
package u;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class f_2 {
    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        // Calls the themed Resources methods directly; getColor(id, theme) exists only from API
        // 23, while ResourcesCompat falls back on older versions.
        return res.getDrawable(id, theme);
    }

    public static class c_2 {
        public static int a(Resources res, int id, Resources.Theme theme) {
            return res.getColor(id, theme);
        }
    }
}
