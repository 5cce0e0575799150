// Stand-in for the chart library's easing functions: the easing function type and only the linear one.
package o8;

import android.animation.TimeInterpolator;

public class b_2 {
    /**
     * Only linear easing exists here, while the chart library's easing class offers many curves.
     */
    public static final a a = t -> t;

    public interface a extends TimeInterpolator {
    }
}
