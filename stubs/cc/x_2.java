// Stand-in for the tasks library's main-thread executor: posts each job to the main looper.
package cc;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public class x_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
