/*
 * Checks that WebMessageBridge adds and removes a WebMessageListener on a WebView, reading the
 * listener map that WebViewGlue's provider keeps for that view. With the WEB_MESSAGE_LISTENER
 * feature switched off, removal throws UnsupportedOperationException and leaves the listener
 * registered. The @After hook switches the feature back on, so the static flag does not carry into
 * later tests.
 */
package com.iab.omid.library.applovin.utils;

import static org.junit.Assert.*;

import android.webkit.WebView;

import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webkitcompat.WebMessageListener;
import webkitinternal.WebViewFeatures;
import webkitinternal.WebViewGlue;

@RunWith(RobolectricTestRunner.class)
public class WebMessageBridgeTest {
    @After
    public void restore() {
        WebViewFeatures.WEB_MESSAGE_LISTENER.setSupported(true);
    }

    @Test
    public void addsAndRemovesListener() {
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        // The map is taken once before any bridge call; the later asserts need the provider to
        // keep using this same map for the view.
        Map<String, WebMessageListener> listeners = WebViewGlue.providerFactory.createWebView(web).getWebMessageListeners();
        WebMessageListener listener = (view, message, origin, main) -> { };
        new WebMessageBridge().addWebMessageListener(web, "bridge", Set.of("*"), listener);
        assertSame(listener, listeners.get("bridge"));
        new WebMessageBridge().removeWebMessageListener(web, "bridge");
        assertTrue(listeners.isEmpty());

        new WebMessageBridge().addWebMessageListener(web, "bridge", Set.of("*"), listener);
        WebViewFeatures.WEB_MESSAGE_LISTENER.setSupported(false);
        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, () -> new WebMessageBridge().removeWebMessageListener(web, "bridge"));
        assertEquals("This method is not supported by the current version of the framework and the current WebView APK", e.getMessage());
        assertSame(listener, listeners.get("bridge"));
    }
}
