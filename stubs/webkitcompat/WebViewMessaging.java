// Stand-in for AndroidX WebKit's WebViewCompat message-listener calls.
package webkitcompat;

import android.webkit.WebView;

import java.util.Set;

import webkitinternal.WebViewFeatures;
import webkitinternal.WebViewGlue;

public final class WebViewMessaging {
    public static int initState = 1;

    public static void addWebMessageListener(WebView view, String jsObjectName, Set<String> allowedOriginRules, WebMessageListener listener) {
        if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        WebViewGlue.providerFactory.createWebView(view).addWebMessageListener(jsObjectName, allowedOriginRules, listener);
    }
}
