/*
 * Callback with one method for a successful result and one for a failure.
 */
package app.ads;

public interface ResultCallback<V> {
    void onSuccess(final V response);
    void onFailure(Throwable t);
}
