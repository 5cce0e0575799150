package app.ads;

// Supplies one of several fixed values, chosen by id.
public final class ConstantSupplier implements Factory {
   public final int id;

   public ConstantSupplier(int id) {
      this.id = id;
   }

   @Override
   public final Object get() {
      // Ids 0 and 1 give fixed values. Any other id builds a new h4_2 on every call, never a
      // cached one.
      switch(this.id) {
         case 0:
            return "app_open_ad";
         case 1:
            return SdkInfo.current();
         default:
            return new com.google.android.gms.internal.ads.h4_2();
      }
   }
}
