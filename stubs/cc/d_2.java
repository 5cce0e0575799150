// Stand-in for the tasks library's OnFailureListener: told the task's exception.
package cc;

public interface d_2 {
    void d(Exception e);
}
