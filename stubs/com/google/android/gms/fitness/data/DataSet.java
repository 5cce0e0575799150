// Stand-in for the fitness DataSet: the data points of one type in a bucket.
package com.google.android.gms.fitness.data;

import java.util.List;

public class DataSet {
    public final List<DataPoint> c;

    public DataSet(List<DataPoint> c) {
        this.c = c;
    }
}
