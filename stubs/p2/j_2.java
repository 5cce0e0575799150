// Stand-in for the billing library's service connection: marks the client connected and tells the state listener.
package p2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class j_2 implements ServiceConnection {
    private final com.android.billingclient.api.b_2 client;
    private final c_2 listener;

    public j_2(com.android.billingclient.api.b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        client.k = true;
        client.h = true;
        listener.a(k_2.g);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
