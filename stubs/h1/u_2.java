// Stand-in for the billing library's SKU details request: with no store service bound it reports the client's state and no details.
package h1;

import java.util.List;
import java.util.concurrent.Callable;

public class u_2 implements Callable<Void> {
    private final com.android.billingclient.api.b_2 client;
    private final h_2 listener;

    public u_2(com.android.billingclient.api.b_2 client, String skuType, List skus, h_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // The billing service is never queried. The listener always gets client.e() and a null
        // list.
        listener.a(client.e(), null);
        return null;
    }
}
