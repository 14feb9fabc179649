/*
 * Configures a WebView for wide, overview-mode pages with JavaScript and a plain chrome client,
 * then picks a WebViewClient from the arguments. A nonzero scrollRatio installs
 * ScrollingWebViewClient, which after the first finished page scrolls to that fraction of the
 * content. Otherwise a non-null loadingView gets a client that shows the view while a page loads
 * and hides it when loading ends. With neither, the default client stays. applyDefaults is the
 * zero-ratio, no-view case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewSetup {
    public static void configure(WebView webView, float scrollRatio, View loadingView) {
        webView.setInitialScale(1);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Any nonzero value selects the scrolling client, including a negative one. That client
        // itself handles a null loadingView.
        if (scrollRatio != 0) {
            webView.setWebViewClient(new ScrollingWebViewClient(scrollRatio, loadingView));
        } else if (loadingView != null) {
            // This branch runs only with a non-null loadingView, so its callbacks need no null
            // check.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    loadingView.setVisibility(View.VISIBLE);

                    super.onPageStarted(view, url, favicon);
                }
            });
        }
    }

    public static void applyDefaults(WebView webView) {
        configure(webView, 0, null);
    }

    public static class ScrollingWebViewClient extends WebViewClient {
        /**
         * Cleared on the first onPageFinished, so one client scrolls only once even if later pages
         * load.
         */
        public boolean needsScroll;
        public float scrollRatio;
        public View loadingView = null;

        public ScrollingWebViewClient(float scrollRatio, View loadingView) {

            // Always true when the client is built by configure, which passes only nonzero ratios.
            if (scrollRatio != 0.0)
                needsScroll = true;
            this.scrollRatio = scrollRatio;
            this.loadingView = loadingView;
        }

        @Override
        public void onPageFinished(final WebView webView, String url) {
            if (needsScroll) {
                needsScroll = false;

                // Retries until the content has a height, then scrolls to the given fraction of it.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The range is the content height minus the view's top offset. For
                        // example, height 2000, top 100 and ratio 0.5 give a length of 950, so the
                        // view scrolls to y 1050.
                        float scrollRange = webView.getContentHeight() - webView.getTop();

                        if (scrollRange == 0) {
                            // The same runnable reposts itself with the 10 ms delay and makes no
                            // scroll on this pass.
                            webView.postDelayed(this, 10);
                            return;
                        }
                        float scrollLength = scrollRange * scrollRatio;
                        webView.scrollTo(0, Math.round(webView.getTop() + scrollLength));
                    }
                }, 10);
            }

            // The loading view is hidden straight away, before the delayed scroll has run.
            if (loadingView != null)
                loadingView.setVisibility(View.GONE);
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            if (loadingView != null)
                loadingView.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
    }
}
