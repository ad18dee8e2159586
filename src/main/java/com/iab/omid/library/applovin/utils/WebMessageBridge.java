/*
 * Forwards adding and removing a named JavaScript message listener on a WebView to the webkit
 * compat layer. Adding delegates entirely. Removing checks the feature itself, then calls the
 * provider's WebView adapter directly.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import java.util.Set;

import webkitcompat.WebMessageListener;
import webkitcompat.WebViewMessaging;
import webkitinternal.WebViewFeatures;
import webkitinternal.WebViewGlue;

/**
 * Thin wrapper over the WebView messaging calls: adds and removes a page's message listener.
 */
public class WebMessageBridge {
    public void addWebMessageListener(WebView view, String jsObject, Set<String> allowedOriginRules, WebMessageListener listener) {
        WebViewMessaging.addWebMessageListener(view, jsObject, allowedOriginRules, listener);
    }

    public void removeWebMessageListener(WebView webView, String jsObjectName) {
        // Reading the static field makes sure the class is initialized.
        int initState = WebViewMessaging.initState;
        // The support check runs before the removal, so an unsupported WebView gets the exception
        // and no listener is removed.
        if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        // createWebView wraps the given view in the provider's adapter. The listener is found by
        // the same jsObject name passed when it was added.
        WebViewGlue.providerFactory.createWebView(webView).removeWebMessageListener(jsObjectName);
    }
}
