// Stand-in for the billing library's client state listener: told the setup result.
package p2;

public interface c_2 {
    void a(d_2 billingResult);
}
