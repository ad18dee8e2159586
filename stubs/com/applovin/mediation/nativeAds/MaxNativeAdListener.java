// Stand-in for AppLovin MAX's MaxNativeAdListener: native-ad load callbacks.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * MAX's listener also has onNativeAdClicked, left out here.
 */
public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
    }

    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }
}
