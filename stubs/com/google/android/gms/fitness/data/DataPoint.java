// Stand-in for the fitness DataPoint: one value of its type's field.
package com.google.android.gms.fitness.data;

public class DataPoint {
    public final DataType type;
    public final gb.h_2 value;

    public DataPoint(DataType type, gb.h_2 value) {
        this.type = type;
        this.value = value;
    }

    public gb.h_2 j(gb.c_2 field) {
        if (field != type.field) {
            throw new IllegalArgumentException(field.name + " is not a field of " + type.name);
        }
        return value;
    }
}
