// Stand-in for the billing library's SKU details listener.
package h1;

import java.util.List;

public interface h_2 {
    void a(p2.d_2 billingResult, List<com.android.billingclient.api.SkuDetails> skuDetailsList);
}
