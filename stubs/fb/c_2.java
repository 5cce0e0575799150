// Stand-in for the fitness HistoryClient: sums the recorded data points (a CSV file named by the system property fitness.history) into the request's buckets.
package fb;

import android.content.Context;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    private static final DataType[] TYPES = {DataType.N, DataType.g, DataType.J, DataType.l};

    public final ua.d0_2 h;

    public c_2(Context context, f_2 options) {
        h = new ua.d0_2(this);
    }

    public void c(int method, rb.e0_2 call) {
        ib.b_2 result;
        try {
            result = read(call.request);
        } catch (Exception e) {
            call.complete(null, e);
            return;
        }
        call.complete(result, null);
    }

    private static ib.b_2 read(hb.a_2 request) throws IOException {
        List<DataType> types = request.aggregatedTypes;
        long start = request.startMillis;
        long end = request.endMillis;
        long length = request.bucketMillis;
        int count = (int) ((end - start + length - 1) / length);
        int[][] ints = new int[count][types.size()];
        float[][] floats = new float[count][types.size()];
        boolean[][] seen = new boolean[count][types.size()];

        // Without the fitness.history property no line is read, so every bucket gets empty data
        // sets. The real client reads the account's stored fitness history instead.
        String path = System.getProperty("fitness.history");
        List<String> lines = path == null ? new ArrayList<>() : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.trim().isEmpty()) {
                continue;
            }
            DataType type;
            long time;
            Number value;
            try {
                String[] parts = line.split(",", -1);
                if (parts.length != 4) {
                    throw new IllegalArgumentException("expected type,start,end,value");
                }
                type = typeNamed(parts[0].trim());
                time = millis(parts[1].trim());
                // The end time is only checked to parse. The line's whole value goes to the bucket
                // holding its start time.
                millis(parts[2].trim());
                String number = parts[3].trim();
                value = type.field.format == 1 ? (Number) Integer.parseInt(number) : (Number) Float.parseFloat(number);
            } catch (RuntimeException e) {
                // One bad line fails the whole read, and its exception reaches the call's
                // listeners.
                throw new IllegalArgumentException("Bad fitness history line: " + line, e);
            }
            int t = types.indexOf(type);
            if (t < 0 || time < start || time >= end) {
                continue;
            }
            int k = (int) ((time - start) / length);
            seen[k][t] = true;
            ints[k][t] += value.intValue();
            floats[k][t] += value.floatValue();
        }

        List<Bucket> buckets = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            Map<DataType, DataSet> sets = new HashMap<>();
            for (int t = 0; t < types.size(); t++) {
                DataType type = types.get(t);
                List<DataPoint> points = new ArrayList<>();
                if (seen[k][t]) {
                    int format = type.field.format;
                    points.add(new DataPoint(type, new gb.h_2(format, format == 1 ? ints[k][t] : floats[k][t])));
                }
                sets.put(type, new DataSet(points));
            }
            long bucketStart = start + k * length;
            buckets.add(new Bucket(bucketStart, Math.min(bucketStart + length, end), sets));
        }
        return new ib.b_2(buckets);
    }

    private static DataType typeNamed(String name) {
        for (DataType type : TYPES) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("unknown data type " + name);
    }

    private static long millis(String dateTime) {
        return LocalDateTime.parse(dateTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
