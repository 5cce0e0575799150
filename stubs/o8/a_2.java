// Stand-in for the chart library's animator: holds the Y phase and the listener that redraws the chart.
package o8;

import android.animation.ValueAnimator;

public class a_2 {
    public final ValueAnimator.AnimatorUpdateListener a;
    private float phaseY = 1f;

    /**
     * The listener is only stored. Nothing here animates the phase or calls the listener.
     */
    public a_2(ValueAnimator.AnimatorUpdateListener a) {
        this.a = a;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
