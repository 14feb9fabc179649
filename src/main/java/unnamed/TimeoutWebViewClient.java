/*
 * Reports a load as failed with WebViewClient.ERROR_TIMEOUT through onReceivedError when the page
 * has not finished within a timeout set by setTimeoutMs before loading. onPageStarted uses the
 * timeout once and starts a sleeping thread. onPageFinished counts down pending loads, marks the
 * page loaded at zero and interrupts that thread. Until then shouldOverrideUrlLoading loads each
 * navigation itself and counts it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TimeoutWebViewClient extends WebViewClient
{
    public final String tag;
    public Thread timeoutThread;
    public int timeoutMs;
    public boolean timedOut;
    public boolean pageLoaded;
    /**
     * E.g. a page start sets 1 and one redirect raises it to 2, so the page counts as loaded only
     * after two onPageFinished calls.
     */
    public int pendingLoads;

    public TimeoutWebViewClient()
    {
        this.tag = LogUtils2.tagFor(TimeoutWebViewClient.class);
        this.pendingLoads = 0;
        this.timeoutMs = -1;
    }

    public void setTimeoutMs(int timeoutMs)
    {
        this.timeoutMs = timeoutMs;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    public final void waitForTimeout(final int wait, final WebView view, final String url) {
        try {
            java.lang.Thread.sleep(wait);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }

        if (!isPageLoaded()) {
            timedOut = true;
            onReceivedError(view, WebViewClient.ERROR_TIMEOUT, "ERROR_TIMEOUT", url);
        }

    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);

        if (--pendingLoads == 0) {
            pageLoaded=true;
            if(timeoutThread!=null && timeoutThread.isAlive()) {
                timeoutThread.interrupt();
                timeoutThread=null;
            }
        }
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        pendingLoads = Math.max(pendingLoads, 1);
        if(timeoutMs != -1) {
            final int wait = timeoutMs;
            // Reset to -1 so later page starts, such as redirects, do not start further timers.
            timeoutMs = -1;
            timeoutThread = new Thread(() -> waitForTimeout(wait, view, url));

            timeoutThread.start();
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if(pageLoaded) return false;
        else {
            ++pendingLoads;
            view.loadUrl(url);
            return true;
        }
    }
}
