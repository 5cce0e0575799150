// Stand-in for the billing library's fixed results, one per situation.
package p2;

public class k_2 {
    public static final d_2 a = new d_2(6);
    public static final d_2 b = new d_2(3);
    public static final d_2 c = new d_2(5);
    public static final d_2 f = new d_2(5);
    public static final d_2 g = new d_2(0);
    public static final d_2 h = new d_2(5);
    public static final d_2 i = new d_2(-2);
    public static final d_2 j = new d_2(-3);
    public static final d_2 l = new d_2(-1);
}
