// Stand-in for the billing library's SKU details timeout: reports a service timeout and no details.
package h1;

public class k_2 implements Runnable {
    private final h_2 listener;

    public k_2(h_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(p2.k_2.j, null);
    }
}
