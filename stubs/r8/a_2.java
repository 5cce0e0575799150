// Stand-in for the chart library's axis base: holds the colours, flags, range and formatter the app sets.
package r8;

public abstract class a_2 {
    public int e;
    public n1.b_2 f;
    public int g;
    public int i;
    public int n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;
    public boolean w;
    public boolean x;
    public float y;
    public float z;
    public float A;
}
