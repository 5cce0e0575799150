// Stand-in for the tasks library's TaskExecutors: holds the main-thread executor.
package cc;

public class i_2 {
    public static final x_2 a = new x_2();
}
