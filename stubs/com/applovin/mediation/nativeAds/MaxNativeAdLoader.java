// Stand-in for AppLovin MAX's MaxNativeAdLoader: each load reports a native ad loaded (no view rendered) on the main thread; ads stay live until destroyed.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import java.util.ArrayList;
import java.util.List;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    /** Loaded ads not yet destroyed. */
    public final List<MaxAd> ads = new ArrayList<>();

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * A load never fails here, so onNativeAdLoadFailed is never called.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE);
            ads.add(ad);
            if (listener != null) {
                listener.onNativeAdLoaded(null, ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
        ads.remove(ad);
    }
}
