// Stand-in for the Fitness API options: the context and the signed-in account a client works for.
package fb;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class f_2 {
    public final Context context;
    public final GoogleSignInAccount account;

    public f_2(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }
}
