// Stand-in for Unity Ads' ClientProperties: holds the Application the app hands it.
package com.unity3d.services.core.properties;

import android.app.Application;

public final class ClientProperties {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
