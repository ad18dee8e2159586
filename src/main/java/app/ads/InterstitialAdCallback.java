/*
 * Listener for GifWallpaperActivity's interstitial ad. In mode 0, the one WallpaperLoadCallback
 * uses, a displayed ad sets interstitialShown, and a hidden ad clears interstitialAd and calls
 * loadInterstitial. A display failure clears the field in every mode, while a load failure clears
 * it only outside mode 0.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.elnovo.activities.GifWallpaperActivity;

public final class InterstitialAdCallback implements MaxAdListener {
    /**
     * Only mode 0 reacts to display and hide; onAdClicked and onAdLoaded switch on mode without
     * any cases.
     */
    public final int mode;
    public final GifWallpaperActivity activity;

    public InterstitialAdCallback(GifWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void onAdCompleted(MaxAd ad) {
    }

    private void onAdExpired(MaxAd ad) {
    }

    private void onAdFailedToLoad(String adUnitId, MaxError error) {
    }

    private void onAdPaused(MaxAd ad) {
    }

    private void onAdReady(MaxAd ad) {
    }

    private void onAdResumed(MaxAd ad) {
    }

    private void onAdSkipped(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (this.mode) {
            case 0:
               activity.interstitialAd = null;
                break;

            default:
               activity.interstitialAd = null;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        switch (this.mode) {
            case 0:
                activity.interstitialShown = true;
                break;
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        switch (this.mode) {
            case 0:
                GifWallpaperActivity gifActivity = this.activity;
                // The used ad is dropped before loadInterstitial runs, so the isReady checks
                // elsewhere no longer find the ad that was just shown.
                gifActivity.interstitialAd = null;

                gifActivity.loadInterstitial();
                break;

        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (this.mode) {
            case 0:
                break;
            default:
                activity.interstitialAd = null;

        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        switch (this.mode) {
        }
    }
}
