// Stand-in for the fitness DataType: steps, calories, active minutes and distance, each with its field and read scope.
package com.google.android.gms.fitness.data;

import com.google.android.gms.common.api.Scope;

public class DataType {
    private static final Scope ACTIVITY_READ = new Scope("https://www.googleapis.com/auth/fitness.activity.read");
    private static final Scope LOCATION_READ = new Scope("https://www.googleapis.com/auth/fitness.location.read");

    /**
     * These names are the keys used in the fitness.history file. Real fitness data types have
     * longer, dotted names.
     */
    public static final DataType N = new DataType("steps", gb.c_2.f, ACTIVITY_READ);
    public static final DataType g = new DataType("calories", gb.c_2.K, ACTIVITY_READ);
    public static final DataType J = new DataType("active_minutes", gb.c_2.g, ACTIVITY_READ);
    public static final DataType l = new DataType("distance", gb.c_2.m, LOCATION_READ);

    public final String name;
    public final gb.c_2 field;
    public final Scope scope;

    public DataType(String name, gb.c_2 field, Scope scope) {
        this.name = name;
        this.field = field;
        this.scope = scope;
    }
}
