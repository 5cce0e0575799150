/*
 * Holds an array of ParcelableRequest values. It writes them to a Parcel as a count followed by
 * each element, and reads them back in that same order. Equality, hashing and append all work
 * element by element on the array.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/** Contains multiple {@link ParcelableRequest}. */
public final class Entries implements Parcelable {
    /** The parcel entries. */
    public final ParcelableRequest entries[];
    /**
     * Android looks up this static CREATOR field when it rebuilds an Entries from a Parcel.
     */
    public static final Parcelable.Creator<Entries> CREATOR = new EntriesCreator();

    public Entries(ParcelableRequest... entries_) {
        // Keeps the given array itself, so later changes to that array show through this instance.
        entries = entries_;
    }

    public Entries(List<? extends ParcelableRequest> list) {
        // toArray with a zero-length array returns a new array sized to the list.
        entries = list.toArray(new ParcelableRequest[0]);
    }

    /**
     * Constructor to build from Parcel.
     *
     * @param in parcel
     */
    public Entries(Parcel in) {
        // Reads the count that writeToParcel wrote first; a negative count would throw
        // NegativeArraySizeException.
        this.entries = new ParcelableRequest[in.readInt()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = (ParcelableRequest) in.readParcelable(ParcelableRequest.class.getClassLoader());
        }
    }

    public final Entries append(ParcelableRequest... additionalEntries) {
        // Appending nothing returns this same instance. Otherwise a new instance is built, for
        // example 2 existing entries plus 1 gives a new array of length 3 with the added entry at
        // index 2.
        if (additionalEntries.length == 0) {
            return this;
        } else {
            int length = this.entries.length;
            int additionalLength = additionalEntries.length;
            ParcelableRequest[] combined = Arrays.copyOf(this.entries, length + additionalLength);
            System.arraycopy(additionalEntries, 0, combined, length, additionalLength);
            return new Entries(combined);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && getClass() == other.getClass()) {
            final Entries newDisplayInfo = (Entries) other;
            // Equal only when both have the same class and element-wise equal arrays, which
            // matches hashCode.
            return Arrays.equals(entries, newDisplayInfo.entries);
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        final String displayInfos = Arrays.toString(entries);
        return (displayInfos.length() != 0) ? "entries=".concat(displayInfos) : new String("entries=");
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(entries);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The element loop passes 0 as flags instead of forwarding the caller's flags.
        dest.writeInt(entries.length);
        for (final ParcelableRequest info : entries) {
            dest.writeParcelable(info, 0);
        }
    }
}
