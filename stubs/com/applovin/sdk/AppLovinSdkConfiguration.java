// Stand-in for AppLovin's AppLovinSdkConfiguration: what initialization hands to its listener.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    /**
     * AppLovin's configuration holds server-sent values such as the country code, absent here.
     */
    public final AppLovinSdkInitializationConfiguration initConfiguration;

    public AppLovinSdkConfiguration(AppLovinSdkInitializationConfiguration initConfiguration) {
        this.initConfiguration = initConfiguration;
    }
}
