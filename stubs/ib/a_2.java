// Stand-in for the fitness DataReadResponse: wraps the read result.
package ib;

public class a_2 {
    public Object a;

    public a_2() {
    }
}
