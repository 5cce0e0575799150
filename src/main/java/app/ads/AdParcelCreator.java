/*
 * Parcelable creator that builds l_2 objects and arrays of them, passing the source parcel
 * straight to the l_2 constructor.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel source) {
      return new com.google.android.gms.internal.ads.l_2(source);
   }

   @Override
   public final Object[] newArray(int size) {
      return new com.google.android.gms.internal.ads.l_2[size];
   }
}
