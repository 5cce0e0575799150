// Stand-in for the chart library's easing function type.
package o8;

import android.animation.TimeInterpolator;

public interface b_2$a extends TimeInterpolator {
}
