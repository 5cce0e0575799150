// Stand-in for the billing library's broadcast manager: the context and the purchase broadcast receiver.
package p2;

import android.content.Context;

public class o_2 {
    public Context a;
    public n b;

    public o_2(Context a, e_2 listener) {
        this.a = a;
        this.b = new n(this, listener);
    }
}
