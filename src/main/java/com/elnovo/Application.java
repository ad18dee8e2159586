/*
 * Registers itself with ClientProperties at start. It gates interstitial loads on two conditions:
 * consent and a minimum interval since the last load.
 */
package com.elnovo;

import android.os.SystemClock;

import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.services.core.properties.ClientProperties;

import app.ads.AdInterstitialManager;

/**
 * Hands itself to the ad SDK's client properties and paces the interstitial between list taps.
 */
public class Application extends android.app.Application {
    /** At least this long passes between two interstitial loads. */
    public static final long INTERSTITIAL_INTERVAL_MS = 60000;
    /**
     * Starting one interval in the past lets the first check pass at once: at elapsed time 5000,
     * the difference is 65000, which is above 60000.
     */
    public long lastInterstitialTime = -INTERSTITIAL_INTERVAL_MS;

    @Override
    public void onCreate() {
        super.onCreate();
        ClientProperties.setApplication(this);
    }

    /** Ads are shown only once consent allows requesting them. */
    public boolean shouldShowAds() {
        return UserMessagingPlatform.getConsentInformation(this).canRequestAds();
    }

    public boolean shouldShowInterstitial() {
        // For example, with the last load at 100000 and the current time at 150000, the difference
        // is 50000, so the check is false until 160000.
        return shouldShowAds() && SystemClock.elapsedRealtime() - lastInterstitialTime >= INTERSTITIAL_INTERVAL_MS;
    }

    public void loadInterstitial() {
        // The time is stamped when the load is requested. The next load is therefore allowed 60
        // seconds later, whether or not this ad is ever shown.
        lastInterstitialTime = SystemClock.elapsedRealtime();
        AdInterstitialManager.getInstance().load(this);
    }
}
