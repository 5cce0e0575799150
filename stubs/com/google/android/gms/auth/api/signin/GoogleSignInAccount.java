// Stand-in for the signed-in Google account: holds its granted scopes.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.List;

public class GoogleSignInAccount {
    public final List<Scope> j;

    /**
     * Only the scopes are held; a real signed-in account also carries identity details such as its
     * email.
     */
    public GoogleSignInAccount(List<Scope> j) {
        this.j = j;
    }
}
