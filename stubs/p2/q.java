// Stand-in for the billing library's acknowledge timeout: reports a service timeout to the listener.
package p2;

public class q implements Runnable {
    private final cb.b_2 listener;

    public q(int kind, cb.b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(k_2.j);
    }
}
