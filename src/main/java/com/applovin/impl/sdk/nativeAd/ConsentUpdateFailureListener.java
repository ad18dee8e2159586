/*
 * Receives a failed consent-information update and writes the form error's code and message to the
 * log as a warning.
 */
package com.applovin.impl.sdk.nativeAd;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent update failure listener. Kind 14 (and any other) only logs the error.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentUpdateFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        switch (this.kind) {
            default:
                // Logged under the tag ContentValues as the code, a colon and the message. Nothing
                // else reacts to the failure.
                Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
    }
}
