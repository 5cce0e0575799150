/*
 * Wraps another ListenableFuture as a FluentFuture; each listener added here is registered on the
 * delegate with the caller's executor.
 */
package app.ads;

import java.util.concurrent.Executor;

// Future that hands listener registration to the wrapped future.
public class ForwardingListeningExecutor extends FluentFuture implements ListenableFuture {
    public final ListenableFuture delegate;

    public ForwardingListeningExecutor(ListenableFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable command, Executor executor) {
        delegate.addListener(command, executor);
    }
}
