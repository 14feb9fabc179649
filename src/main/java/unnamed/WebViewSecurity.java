package unnamed;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * static functions that restrict the settings of a web view
 */
public class WebViewSecurity {
    /**
     * Each step only turns a permission off or removes an interface, and none depends on another,
     * so their order has no effect.
     */
    public static void hardenWebView(WebView webView) {
        final WebSettings settings = webView.getSettings();
        disableFileAccess(settings);
        removeJavascriptInterfaces(webView);
        // Changes nothing.
        applyPlaceholder(settings);
        disableGeolocation(settings);
        applyMixedContentMode(settings);
        disableContentAccess(settings);
    }

    /**
     * leaves the settings unchanged
     */
    public static void applyPlaceholder(WebSettings settings) {

    }

    /**
     * prevents file access for reading content not served from a web server
     */
    public static void disableFileAccess(WebSettings settings) {
        // Blocks file URLs. Asset and resource paths stay loadable.
        settings.setAllowFileAccess(false);
        // These two only matter for scripts running in pages loaded from file URLs.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * removes insecure interfaces to javascript
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        // These are interfaces the platform itself may add. Removing a name that was never added
        // has no effect.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }
    /**
     * disabling geolocation denies web views access to potentially sensitive
     * physical location data silently.
     */
    public static void disableGeolocation(WebSettings settings) {
        settings.setGeolocationEnabled(false);
    }

    /**
     * never allows insecure content to be loaded by a secure origin
     */
    public static void applyMixedContentMode(WebSettings settings){
        // A secure page cannot load insecure subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * disables content URL access
     */
    public static void disableContentAccess(WebSettings settings){
        // Blocks URLs served by content providers.
        settings.setAllowContentAccess(false);
    }
}
