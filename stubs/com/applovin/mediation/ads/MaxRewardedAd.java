// Stand-in for AppLovin MAX's MaxRewardedAd: one rewarded ad per ad unit (see FullscreenAd). It never rewards by itself.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, MaxAdFormat.REWARDED);
    }

    /**
     * The activity is ignored; instances are cached by ad unit alone.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Test-only: the user earned the reward; calls the listener's onUserRewarded at once. */
    public void reward() {
        if (listener != null) {
            ((MaxRewardedAdListener) listener).onUserRewarded(new MaxAd(adUnitId, format), new MaxReward("", 0));
        }
    }
}
