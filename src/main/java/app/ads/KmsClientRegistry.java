/*
 * Looks up a KMS client from a shared, thread-safe list and throws a security exception when none
 * can be used.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KmsClientRegistry {
  public static final CopyOnWriteArrayList<AdSignalProvider> CLIENTS = new CopyOnWriteArrayList<>();
  
  /**
   * Returns the first registered client whose isReady() is true; keyUri is used only to build the
   * error message.
   */
  public static AdSignalProvider getClient(String keyUri) {
    for (AdSignalProvider adSignalProvider : CLIENTS) {
      if (adSignalProvider.isReady())
        return adSignalProvider; 
    } 
    String uri = String.valueOf(keyUri);
    // String.valueOf turns a null keyUri into "null". sneakyThrow throws by itself, and the throw
    // in front of it only tells the compiler this path ends.
    throw sneakyThrow(new GeneralSecurityException((uri.length() != 0) ? "No KMS client does support: ".concat(uri) : new String("No KMS client does support: ")));
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
