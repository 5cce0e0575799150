// Stand-in for the chart library's Y axis: the axis base plus two boolean flags.
package r8;

public class i_2 extends a_2 {
    public boolean C;
    public boolean D;
}
