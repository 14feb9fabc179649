package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps a web view's vertical scroll position across reloads.
 */
public class WebViewUtils {

    public static float getScrollPosition(WebView webView) {
        return webView.getScrollY();
    }

    /**
     * Scrolls to the position once the next page has loaded, then runs onRestored if given.
     */
    public static void restoreScrollPosition(WebView webView, final float position, final Runnable onRestored) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.scrollTo(0, (int) position);
                if (onRestored != null) {
                    onRestored.run();
                }
            }
        });
    }
}
