// Stand-in for AndroidX WebKit's WebViewCompat.WebMessageListener: receives messages a page posts to its JS object.
package webkitcompat;

import android.net.Uri;
import android.webkit.WebView;

public interface WebMessageListener {
    /**
     * Takes a String message and no reply proxy, unlike AndroidX.
     */
    void onPostMessage(WebView view, String message, Uri sourceOrigin, boolean isMainFrame);
}
