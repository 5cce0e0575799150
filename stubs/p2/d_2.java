// Stand-in for the billing library's result: a response code.
package p2;

public class d_2 {
    public int a;

    public d_2(int a) {
        this.a = a;
    }
}
