// Stand-in for the billing library's purchases-updated listener.
package p2;

import java.util.List;

public interface e_2 {
    void b(d_2 billingResult, List<com.android.billingclient.api.Purchase> purchases);
}
