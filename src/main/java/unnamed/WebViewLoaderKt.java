/*
 * Extension-style helper that loads a URL into a WebView and does nothing when the URL is null.
 */
package unnamed;

import android.webkit.WebView;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewLoaderKt{
    public static final void loadUrl(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "<this>");
        if (str != null) {
            webView.loadUrl(str);
        }
    }
}
