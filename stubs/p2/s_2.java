// Stand-in for the billing library's acknowledge request: with no store service bound it reports the client's state.
package p2;

import java.util.concurrent.Callable;

public class s_2 implements Callable<Void> {
    private final com.android.billingclient.api.b_2 client;
    private final cb.b_2 listener;

    public s_2(com.android.billingclient.api.b_2 client, a_2 params, cb.b_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // The billing service is never contacted. The listener gets client.e() as the outcome.
        listener.a(client.e());
        return null;
    }
}
