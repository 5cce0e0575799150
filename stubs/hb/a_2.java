// Stand-in for the fitness DataReadRequest: the time range, aggregated types and bucket length of a history read.
package hb;

import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final long startMillis;
    public final long endMillis;
    public final List<DataType> aggregatedTypes;
    public final long bucketMillis;

    public a_2(List<DataType> a, List<Object> b, long startMillis, long endMillis, List<DataType> c, List<Object> d,
            int bucketType, long bucketMillis, Object dataSource, int limit, boolean flush, boolean server,
            Object callback, List<Long> g, List<Long> h) {
        // Only these four settings are kept. The types in a, bucketType, dataSource, limit and the
        // other arguments are dropped, so the history read never sees them.
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.aggregatedTypes = c;
        this.bucketMillis = bucketMillis;
    }

    public static class a_3 {
        public List<DataType> a = new ArrayList<>();
        public List<Object> b = new ArrayList<>();
        public List<DataType> c = new ArrayList<>();
        public List<Object> d = new ArrayList<>();
        public long e;
        public long f;
        public List<Long> g = new ArrayList<>();
        public List<Long> h = new ArrayList<>();
        public int i;
        public long j;

        public a_3 a(DataType type) {
            if (!c.contains(type)) {
                c.add(type);
            }
            return this;
        }
    }
}
