/*
 * Ties an interstitial's lifecycle to closing its GifWallpaperActivity. Only the display, hide and
 * display-failure callbacks act; load, click and load-failure events are ignored.
 */
package adlisteners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.elnovo.Application;
import com.elnovo.activities.GifWallpaperActivity;

/**
 * Kind 13: the interstitial that GifWallpaperActivity.finish shows. Once it is shown the screen
 * is marked, so the finish after it is hidden (or after a failed display) closes the screen.
 */
public final class AdDismissListener implements MaxAdListener {
    public final int kind;
    public final GifWallpaperActivity activity;
    public final boolean rewarded;
    public final Application application;

    public AdDismissListener(GifWallpaperActivity activity, boolean rewarded, Application application, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.rewarded = rewarded;
        this.application = application;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        // Marked on display, so the screen already counts the ad as shown while the ad is on top.
        this.activity.interstitialShown = true;
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // The flag is set before finish() so that call sees the ad as done. The same pair runs on
        // a failed display, so the screen still closes.
        this.activity.interstitialShown = true;
        this.activity.finish();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        this.activity.interstitialShown = true;
        this.activity.finish();
    }
}
