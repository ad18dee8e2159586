// Stand-in for AppLovin MAX's full-screen ad lifecycle: a load reports loaded and makes the ad ready; a show reports displayed then hidden and uses the ad up. Callbacks go to the current listener on the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    final String adUnitId;
    final MaxAdFormat format;
    final Handler main = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(new MaxAd(adUnitId, format));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId, format);
        if (!ready) {
            main.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError(-24, "Attempting to show ad that is not ready", null));
                }
            });
            return;
        }
        ready = false;
        main.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        });
        // Hidden is queued right after displayed with no user in between; MAX reports hidden only
        // once the ad is closed.
        main.post(() -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }
}
