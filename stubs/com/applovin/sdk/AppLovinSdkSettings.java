// Stand-in for AppLovin's AppLovinSdkSettings: the SDK's mute and logging settings.
package com.applovin.sdk;

/**
 * Public fields replace AppLovin's isMuted and isVerboseLoggingEnabled getters.
 */
public final class AppLovinSdkSettings {
    public boolean muted;
    public boolean verboseLogging;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
