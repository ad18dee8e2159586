/*
 * A lazily created single holder of one MaxInterstitialAd. Application.loadInterstitial calls load
 * on it.
 */
package app.ads;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.elnovo.R;

/**
 * The interstitial shared by the list screens, loaded when Application's pacing allows it.
 */
public final class AdInterstitialManager {
    public static AdInterstitialManager instance;
    public MaxInterstitialAd interstitialAd;

    public static AdInterstitialManager getInstance() {
        if (instance == null) {
            instance = new AdInterstitialManager();
        }
        return instance;
    }

    public void load(Context context) {
        // The ad object is built only on the first load, with that call's context. Every later
        // load reuses it to request a fresh ad.
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(context.getString(R.string.interstitial_id), context);
        }
        interstitialAd.loadAd();
    }
}
