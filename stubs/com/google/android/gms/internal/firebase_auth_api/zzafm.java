// Stand-in for Firebase Auth's token response type; the app only passes it through AuthCallback.
package com.google.android.gms.internal.firebase_auth_api;

public class zzafm {
}
