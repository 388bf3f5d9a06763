// Stands in for Google sign-in's Auth entry point. The app only reads sign-in results (it starts no
// Google sign-in itself): the account is the GoogleSignInAccount (served by play-services-base)
// in the extra "googleSignInAccount" of the result intent; without one the user cancelled.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = data -> {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra("googleSignInAccount");
        return new GoogleSignInResult(account, account == null ? Status.RESULT_CANCELED : Status.RESULT_SUCCESS);
    };

    private Auth() {
    }
}
