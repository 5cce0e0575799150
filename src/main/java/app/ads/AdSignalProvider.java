/*
 * Contract for a source that hands out an AdSignal and reports whether it is ready.
 */
package app.ads;

public interface AdSignalProvider {
   AdSignal getSignal();

   boolean isReady();
}
