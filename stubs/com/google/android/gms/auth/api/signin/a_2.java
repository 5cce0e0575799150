// Stand-in for GoogleSignIn, a plain sign-in service: signed in with the scopes asked for; the permission request starts an activity for result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final String ACTION_REQUEST_PERMISSIONS = "com.google.android.gms.auth.REQUEST_PERMISSIONS";
    public static final int REQUEST_CODE = 1;

    /**
     * Every scope in the options counts as granted at once. With the real service, scopes are
     * granted only after the user consents.
     */
    public static GoogleSignInAccount a(Context context, fb.b_2 options) {
        return new GoogleSignInAccount(new ArrayList<>(options.a));
    }

    public static void b(Activity activity, GoogleSignInAccount account, fb.b_2 options) {
        activity.startActivityForResult(new Intent(ACTION_REQUEST_PERMISSIONS), REQUEST_CODE);
    }

    public static Scope[] c(List<Scope> list) {
        return list == null ? new Scope[0] : list.toArray(new Scope[0]);
    }
}
