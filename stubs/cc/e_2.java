// Stand-in for the tasks library's OnSuccessListener: told the task's result.
package cc;

public interface e_2<T> {
    void c(T result);
}
