// Stand-in for the billing library's acknowledge-purchase parameters: the purchase token.
package p2;

public class a_2 {
    public String a;

    // Stand-in for the parameters' builder; the caller builds the parameters itself.
    public static class a_3 {
        public a_3() {}
    }
}
