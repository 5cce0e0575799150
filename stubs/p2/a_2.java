// Stand-in for the billing library's acknowledge-purchase parameters: the purchase token.
package p2;

public class a_2 {
    public String a;
}
