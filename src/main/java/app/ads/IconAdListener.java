/*
 * Interstitial ad callbacks for the icon screen, with kind choosing one of two behaviours. With
 * kind 0 it records when an ad is shown. When an ad is hidden or fails to display, it drops the ad
 * reference and calls loadInterstitialAd, and a hidden ad also lets the activity go on through
 * continueAfterAd. With any other kind, display and load failures only clear the ad reference.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.elnovo.activities.IconActivity;

public final class IconAdListener implements MaxAdListener {
    public final int kind;
    public final IconActivity activity;

    public IconAdListener(IconActivity iconActivity, int i) {
        this.kind = i;
        this.activity = iconActivity;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
        switch (this.kind) {
            default:
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        switch (kind) {
            case 0:
                // The reference is cleared before loadInterstitialAd runs, so the field no longer
                // holds the ad that failed to display.
                this.activity.interstitialAd = null;
                this.activity.loadInterstitialAd();
                return;
            default:
                // Other kinds clear the reference without starting a new load.
                this.activity.interstitialAd = null;
                return;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
        switch (kind) {
            case 0:
                // adShown is set only here, on kind 0; this listener never resets it.
                this.activity.adShown = true;
                return;
            default:
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
        switch (kind) {
            case 0:
                // The ad is cleared and reloaded before continueAfterAd, so both steps happen
                // before the activity's next step.
                this.activity.interstitialAd = null;
                this.activity.loadInterstitialAd();
                this.activity.continueAfterAd();
                return;
            default:
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(final String adUnit, final MaxError error) {
        switch (kind) {
            case 0:
                // With kind 0 a failed load leaves interstitialAd untouched; other kinds set it to
                // null.
                break; // ignore
            default:
                this.activity.interstitialAd = null;
                break;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        switch (this.kind) {
            default:
        }
    }

    private final void onAdExpanded(MaxAd maxAd) {
        switch (this.kind) {
            default:
        }
    }

    private final void onAdCollapsed(MaxAd maxAd) {
        switch (this.kind) {
            default:
        }
    }

    private final void onAdRequested(MaxAd maxAd) {
        switch (this.kind) {
            default:
        }
    }

    private final void onAdLoadStarted(MaxAd maxAd) {
        switch (this.kind) {
            default:
        }
    }

    private final void logAdState(MaxAd maxAd) {
        switch (this.kind) {
            default:
        }
    }

    private final void reportLoadError(String str, MaxError maxError) {
        switch (this.kind) {
            default:
        }
    }

    private final void logAdEvent(MaxAd maxAd) {
        switch (this.kind) {
            default:
        }
    }
}
