// Stand-in for the fitness DataReadResult: the buckets of a read, in time order.
package ib;

import com.google.android.gms.fitness.data.Bucket;
import java.util.List;

public class b_2 {
    public final List<Bucket> c;

    public b_2(List<Bucket> c) {
        this.c = c;
    }
}
