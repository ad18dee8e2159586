// Stand-in for AndroidX WebKit's WebViewFeatureInternal: whether the installed WebView supports a feature (supported unless a test says not).
package webkitinternal;

public final class WebViewFeatures {
    public static final WebViewFeatures WEB_MESSAGE_LISTENER = new WebViewFeatures();
    /**
     * Defaults to supported; AndroidX asks the installed WebView instead.
     */
    private volatile boolean supported = true;

    public boolean isSupported() {
        return supported;
    }

    /** For tests: makes the WebView report the feature as (un)supported. */
    public void setSupported(boolean supported) {
        this.supported = supported;
    }
}
