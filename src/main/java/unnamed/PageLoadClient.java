package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that tells whether the page finished loading without an error of its main
 * frame.
 */
public class PageLoadClient extends WebViewClient {
    private boolean failed;
    private boolean loaded;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            failed = true;
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loaded = !failed;
        super.onPageFinished(view, url);
    }

    public boolean isLoaded() {
        return loaded;
    }
}
