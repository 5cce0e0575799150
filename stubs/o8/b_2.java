// Stand-in for the chart library's easing functions: only the linear one.
package o8;

public class b_2 {
    public static final b_2$a a = t -> t;
}
