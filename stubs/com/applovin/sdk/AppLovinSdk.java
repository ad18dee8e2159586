// Stand-in for AppLovin's AppLovinSdk: one process-wide SDK whose initialization always succeeds, reported on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    public AppLovinSdkConfiguration configuration;

    /**
     * The context is not used here.
     */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            configuration = new AppLovinSdkConfiguration(config);
            if (listener != null) {
                listener.onSdkInitialized(configuration);
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
