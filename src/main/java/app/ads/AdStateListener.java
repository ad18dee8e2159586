/*
 * Interstitial ad listener for the filter and wallpaper screens, with kind choosing both the
 * screen and the reaction. Kinds 0 and 1 cast the activity to FilterActivity, while kind 2 and any
 * other value cast it to WallpaperActivity, so a mismatched pair throws ClassCastException on the
 * first callback that casts. Display failures clear the screen's interstitialAd for every kind,
 * and load failures clear it for every kind except 0. When an ad is hidden, kind 1 reloads the
 * filter screen's ad and kind 0 clears it and calls onAdFinished.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.elnovo.activities.FilterActivity;
import com.elnovo.activities.WallpaperActivity;

public final class AdStateListener
implements MaxAdListener {
    public final int kind;
    public final Activity activity;

    public AdStateListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void onFilterAdClicked(MaxAd maxAd) {}

    private final void onFilterRetryAdClicked(MaxAd maxAd) {}

    private final void onWallpaperAdClicked(MaxAd maxAd) {}

    private final void onFilterAdDisplayed(MaxAd maxAd) {}

    private final void onFilterRetryAdDisplayed(MaxAd maxAd) {}

    private final void onWallpaperAdDisplayed(MaxAd maxAd) {}

    private final void onFilterAdLoaded(MaxAd maxAd) {}

    private final void onFilterAdLoadFailed(String string, MaxError maxError) {}

    private final void onFilterRetryAdLoaded(MaxAd maxAd) {}

    private final void onWallpaperAdLoaded(MaxAd maxAd) {}

    private final void onWallpaperAdHidden(MaxAd maxAd) {}

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // Click, display and load events cause no action for any kind.
        switch (this.kind) {
            default: {
                return;
            }
            case 2: {
                return;
            }
            case 1: {
                return;
            }
            case 0: 
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Every kind drops its reference after a display failure; kind 0 does so after the switch.
        switch (this.kind) {
            default: {
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.activity;
                wallpaperActivity.interstitialAd = null;
                return;
            }
            case 2: {
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.activity;
                wallpaperActivity.interstitialAd = null;
                return;
            }
            case 1: {
                FilterActivity filterActivity = (FilterActivity) this.activity;
                filterActivity.interstitialAd = null;
                return;
            }
            case 0: 
        }
        FilterActivity filterActivity = (FilterActivity) this.activity;
        filterActivity.interstitialAd = null;
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        switch (this.kind) {
            default: {
                return;
            }
            case 2: {
                return;
            }
            case 1: {
                return;
            }
            case 0: 
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Kind 1 reloads the same interstitial object, which must still be non-null or loadAd
        // throws NullPointerException. Kind 0 clears the reference before calling onAdFinished.
        // Kind 2 and other kinds do nothing.
        switch (this.kind) {
            default: {
                return;
            }
            case 2: {
                return;
            }
            case 1: {
                ((FilterActivity) this.activity).interstitialAd.loadAd();
                return;
            }
            case 0: 
        }
        FilterActivity filterActivity = (FilterActivity) this.activity;
        filterActivity.interstitialAd = null;
        filterActivity.onAdFinished();
    }

    @Override
    public final void onAdLoadFailed(String string, MaxError maxError) {
        // Kind 0 falls out of its empty case and keeps its reference after a load failure, unlike
        // kinds 1, 2 and others.
        switch (this.kind) {
            default: {
                ((WallpaperActivity) this.activity).interstitialAd = null;
                return;
            }
            case 2: {
                ((WallpaperActivity) this.activity).interstitialAd = null;
                return;
            }
            case 1: {
                FilterActivity filterActivity = (FilterActivity) this.activity;
                filterActivity.interstitialAd = null;
                return;
            }
            case 0: 
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        switch (this.kind) {
            default: {
                return;
            }
            case 2: {
                return;
            }
            case 1: {
                return;
            }
            case 0: 
        }
    }
}
