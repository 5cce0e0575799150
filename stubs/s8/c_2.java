// Stand-in for the chart library's bar entry: an x position and a y value.
package s8;

public class c_2 {
    public final float x;
    public final float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
