// Stand-in for the fitness RecordingClient: subscribing is a fire-and-forget no-op.
package fb;

import android.content.Context;
import com.google.android.gms.fitness.data.DataType;

public class d_2 {
    public d_2(Context context, f_2 options) {
    }

    /**
     * Does nothing. The real subscribe starts recording the type and returns a Task.
     */
    public void e(DataType type) {
    }
}
