// Stand-in for the fitness Bucket: a time span [a, b) with one data set per data type.
package com.google.android.gms.fitness.data;

import java.util.Map;

public class Bucket {
    public final long a;
    public final long b;
    private final Map<DataType, DataSet> dataSets;

    public Bucket(long a, long b, Map<DataType, DataSet> dataSets) {
        this.a = a;
        this.b = b;
        this.dataSets = dataSets;
    }

    public DataSet j(DataType type) {
        return dataSets.get(type);
    }
}
