/*
 * Handles the consent form closing: it logs any form error as code and message, then allows ads
 * once the consent state permits requests.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.elnovo.activities.MainActivity;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        // This check runs even after an error; this listener only ever sets the flag to true and
        // never clears it.
        if (this.activity.consentInformation.canRequestAds()) {
            this.activity.adsAllowed.getAndSet(true);
        }
    }
}
