package unnamed;

import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up a web view that shows one of the app's own pages: its links open in the view, not in a
 * browser, and the screen's background shows through.
 */
public final class WebViewConfigurator {

    private WebViewConfigurator() {
    }

    public static void apply(WebView webView) {
        webView.setWebViewClient(new WebViewClient());
        webView.setBackgroundColor(Color.TRANSPARENT);
    }
}
