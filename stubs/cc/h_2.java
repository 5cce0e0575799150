// Stand-in for the tasks library's TaskCompletionSource: completes its task with a result or an exception.
package cc;

public class h_2<T> {
    public final y_2<T> a = new y_2<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception e) {
        a.complete(null, e);
    }
}
