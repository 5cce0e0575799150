// Stand-in for the acknowledge-purchase listener: logs the result.
package cb;

public class b_2 {
    public void a(p2.d_2 billingResult) {
        tb.i_2.e("BillingManager", "Acknowledge purchase response code: " + billingResult.a);
    }
}
