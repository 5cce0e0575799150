// Stand-in for the tasks library's Task: completes once with a result or an exception and tells its listeners through their executors.
package cc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class y_2<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public y_2<T> e(Executor executor, e_2<? super T> listener) {
        whenComplete(() -> executor.execute(() -> {
            if (exception == null) {
                listener.c(result);
            }
        }));
        return this;
    }

    public y_2<T> d(Executor executor, d_2 listener) {
        whenComplete(() -> executor.execute(() -> {
            if (exception != null) {
                listener.d(exception);
            }
        }));
        return this;
    }

    /**
     * A null exception marks success here, while the library's TaskCompletionSource.setException
     * rejects a null exception.
     */
    void complete(T result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            complete = true;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }
}
