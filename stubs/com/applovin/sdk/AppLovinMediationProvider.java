// Stand-in for AppLovin's AppLovinMediationProvider: the mediation provider names.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";
}
