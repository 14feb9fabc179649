package unnamed;

import android.webkit.WebView;

public final class WebViewLoaderKt{
    /**
     * A null url leaves the WebView untouched. Nothing is loaded.
     */
    public static final void loadUrl(WebView webView, String str) {
        Preconditions6.checkNotNullParameter(webView, "<this>");
        if (str != null) {
            webView.loadUrl(str);
        }
    }
}
