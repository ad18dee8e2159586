// Stand-in for AppLovin MAX's MaxAd: a loaded ad of one ad unit, served by AppLovin itself (no mediated network, creative or placement).
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getCreativeId() {
        return null;
    }

    public String getPlacement() {
        return null;
    }
}
