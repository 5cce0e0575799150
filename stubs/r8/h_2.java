// Stand-in for the chart library's X axis: the axis base plus its position code.
package r8;

public class h_2 extends a_2 {
    public int C;
}
