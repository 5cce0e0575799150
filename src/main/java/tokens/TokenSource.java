/*
 * Supplies a token string directly or through a p4.g_2 task, and accepts listeners of the empty
 * nested Listener type.
 */
package tokens;

import p4.g_2;

public interface TokenSource {

    String getToken();

    void addListener(Listener listener);

    g_2<String> getTask();

    interface Listener {
    }

}
