// Stand-in for the pending history read call: keeps the request and tells its listeners the outcome once it completes.
package rb;

import java.util.ArrayList;
import java.util.List;

public class e0_2 {
    public final hb.a_2 request;
    public ib.b_2 result;
    public Exception exception;
    private boolean complete;
    private final List<va.c0_2> listeners = new ArrayList<>();

    public e0_2(ua.d0_2 client, hb.a_2 request) {
        this.request = request;
    }

    public void complete(ib.b_2 result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (va.c0_2 listener : listeners) {
            listener.onComplete();
        }
        listeners.clear();
    }

    public void b(va.c0_2 listener) {
        if (complete) {
            listener.onComplete();
        } else {
            listeners.add(listener);
        }
    }
}
