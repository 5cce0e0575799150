// Stand-in for the billing library's SKU request entry: one SKU.
package h1;

public class p_2 {
    private final String sku;

    public p_2(String sku) {
        this.sku = sku;
    }
}
