/*
 * Parcelable.Creator that rebuilds ParcelRecord objects from a parcel and allocates ParcelRecord
 * arrays.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new ParcelRecord(parcel);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ParcelRecord[size];
    }
}
