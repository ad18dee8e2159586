/*
 * Callback that receives an auth API response together with the AuthUser it concerns.
 */
package app.auth;

import app.user.AuthUser;

import com.google.android.gms.internal.firebase_auth_api.zzafm;

public interface AuthCallback {
    void handleResult(zzafm response, AuthUser user);
}
