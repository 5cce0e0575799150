/*
 * Parcelable request type that can be attached to a RequestController.
 */
package app.ads;

import android.os.Parcelable;

public interface ParcelableRequest extends Parcelable {
   void attach(RequestController controller);
}
