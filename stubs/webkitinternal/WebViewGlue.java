// Stand-in for AndroidX WebKit's WebViewGlueCommunicator and the WebView provider: holds each WebView's message listeners by JS object name.
package webkitinternal;

import android.webkit.WebView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import webkitcompat.WebMessageListener;

public final class WebViewGlue {
    public static final ProviderFactory providerFactory = new ProviderFactory();

    public static final class ProviderFactory {
        private final Map<WebView, Map<String, WebMessageListener>> pages = new WeakHashMap<>();

        public synchronized Provider createWebView(WebView view) {
            return new Provider(pages.computeIfAbsent(view, v -> Collections.synchronizedMap(new LinkedHashMap<>())));
        }
    }

    public static final class Provider {
        private final Map<String, WebMessageListener> listeners;

        Provider(Map<String, WebMessageListener> listeners) {
            this.listeners = listeners;
        }

        /**
         * allowedOriginRules is ignored here; AndroidX validates the rules and delivers messages
         * only from matching origins.
         */
        public void addWebMessageListener(String jsObjectName, Set<String> allowedOriginRules, WebMessageListener listener) {
            if (listeners.putIfAbsent(jsObjectName, listener) != null) {
                throw new IllegalArgumentException("jsObjectName " + jsObjectName + " was already added.");
            }
        }

        public void removeWebMessageListener(String jsObjectName) {
            listeners.remove(jsObjectName);
        }

        /** The listeners registered on this WebView, by JS object name. */
        public Map<String, WebMessageListener> getWebMessageListeners() {
            return Collections.unmodifiableMap(listeners);
        }
    }
}
