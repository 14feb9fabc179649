/*
 * Shows a map tooltip's details in a dialog-styled activity. Views are first filled from the
 * ToolTip. Then, for a tip with a positive id, a live connection and no autoradar icon, an HTML
 * page is fetched with OkHttp and loaded into a WebView. The state field records which layout was
 * chosen (0 undecided, then offline or webpage) and is saved with the WebView state, so a
 * recreated activity reuses the result instead of fetching again. onResume gets the current tip
 * through EventBus2 and hands it to updateForTip. HTTP callbacks return to the main thread with
 * runOnUiThread, and loadStopped lets each stop path suppress later reveal steps.
 */
package pl.galnovex.common.map.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.jni.ToolTip;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.BaseActivity;
import pl.galnovex.common.util.PrefKeys;

import okhttp3.Call;
import okhttp3.Callback;
import unnamed.EventBus2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.LogUtils2;
import unnamed.DialogLauncher;
import unnamed.NetworkUtils;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.StringUtils3;

public class ShowPoiDialog extends BaseActivity {
    public static final String TAG9 = PrefKeys.classTag(ShowPoiDialog.class);
    public static final String WEBVIEW_STATE_KEY = ShowPoiDialog.class.getSimpleName() + ".webview-state";
    public static final String SHOWING_STATE_KEY = ShowPoiDialog.class.getSimpleName() + ".showing-state";

    /**
     * The whole content area; hideContent and showFrame toggle it together with the window
     * background.
     */
    public View contentView;
    public View showPoiLayout;
    public View webPoiLayout;

    public View offlineTitleBar;
    public View offlineDetails;

    public TextView nameView;
    public TextView categoryView;
    public TextView descriptionView;
    public WebView webView;
    public ProgressBar progressBar;
    public ImageView iconView;

    /**
     * Set to true by showOffline, onProgressClick and onDestroy, and read by onPageFinished and
     * showFrameIfIdle. Nothing here sets it back to false, so once loading is abandoned a late
     * page-finished event no longer swaps in the web layout.
     */
    public boolean loadStopped;
    /**
     * 0 means no layout has been chosen yet. updateForTip runs the network decision only while it
     * is 0, and onCreate restores it from the saved bundle.
     */
    public int state = 0;


    private void findViews() {
        contentView = findViewById(com.huawei.hms.pay.R.id.content);
        showPoiLayout = findViewById(R.id.show_poi_dialog);
        webPoiLayout = findViewById(R.id.web_poi_dialog);
        offlineTitleBar = findViewById(R.id.offline_title_bar);
        offlineDetails = findViewById(R.id.offline_details);
        // Both close buttons, the offline layout's and the web layout's, share this one listener,
        // so either finishes the dialog the same way.
        View.OnClickListener closeClickListener = view -> onCloseClick(view);

        nameView = findViewById(R.id.poi_name);
        categoryView = findViewById(R.id.poi_category);
        descriptionView = findViewById(R.id.poi_description);
        webView = findViewById(R.id.web_poi_information);
        progressBar = findViewById(R.id.progress_bar);

        {
            Button menuButton = findViewById(R.id.dialog_menu);

            menuButton.setOnClickListener(closeClickListener);
        }

        {
            Button menuButton = findViewById(R.id.web_menu);

            menuButton.setOnClickListener(closeClickListener);
        }

        iconView = findViewById(R.id.poi_icon);
    }

    /**
     * Returns true when state equals any of the given ids; called with no ids it returns false.
     */
    public final boolean hasState(int... ids) {
        for (int id : ids) {
            if (id == state) return true;
        }
        return false;
    }

    /**
     * Fills the name, category, description and icon views and returns whether the offline details
     * area has anything to show. When the name is empty, not graphic, or the icon is an autoradar,
     * the category is used as the title instead and no longer counts as content. Example: name "",
     * category "Fuel" and a blank description put "Fuel" in the title and return false, so the
     * offline details stay hidden.
     */
    public final boolean bindTip(final ToolTip tip) {
        boolean itemInfoIsShowed;

        String name = tip.getName();
        ToolTip.MapIcon mapIcon = tip.getMapIcon();

        if (TextUtils.isEmpty(name) || !TextUtils.isGraphic(name) || (mapIcon.getType() == ToolTip.MapIconType.AUTORADAR)) {
            itemInfoIsShowed = true;
            nameView.setText(tip.getCategory());
        } else {
            nameView.setText(name);
            categoryView.setText(tip.getCategory());
            itemInfoIsShowed = false;
        }

        descriptionView.setText(tip.getDescription());

        // The mask call comes first because it clears existing URL spans on the text. The phone
        // pattern call afterwards only adds spans, so swapping the two calls would drop the phone
        // links.
        Linkify.addLinks(descriptionView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        // Phone numbers are linked only when they have at least six digits
        Linkify.addLinks(descriptionView, Patterns.PHONE, "tel:", (CharSequence s, int start, int end) -> {
            int digitCounter = 0;
            for (int i = start; i < end; i++) {
                if (Character.isDigit(s.charAt(i))) {
                    digitCounter++;
                    // Returns as soon as the sixth digit is seen. "+48 12 345" reaches six at the
                    // '4' in 345 and is linked, while "12-34" has four digits and is not.
                    if (digitCounter >= 6) {
                        return true;
                    }
                }
            }
            return false;
        }, Linkify.sPhoneNumberTransformFilter);

        Drawable icon;
        // Without a drawable the icon view is removed from the layout rather than left as an empty
        // colored square.
        if ((icon = mapIcon.getIcon(this)) != null) {
            iconView.setBackgroundColor(mapIcon.getBackgroundColor());
            iconView.setImageAlpha(mapIcon.getIconAlpha());
            iconView.setImageDrawable(icon);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // The category counts only when it was not already used as the title, so a tip whose only
        // text is its category does not open an empty-looking details section.
        boolean haveContent = !StringUtils3.isAllBlank(itemInfoIsShowed ? null : tip.getCategory(), tip.getDescription());

        return haveContent;
    }

    /**
     * Chooses and shows a layout for the tip. With a state already decided it only reapplies that
     * layout's visibility. With state 0 it either goes offline at once or starts the page fetch,
     * showing the progress bar meanwhile.
     */
    public final void updateForTip(ToolTip tip) {
        boolean hasContent = bindTip(tip);

        if (hasState(STATE_SHOWING_OFFLINE)) {
            showPoiLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            webPoiLayout.setVisibility(View.GONE);
            offlineTitleBar.setVisibility(View.VISIBLE);
            offlineDetails.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        } else if (hasState(STATE_SHOWING_WEBPAGE)) {
            showPoiLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            webPoiLayout.setVisibility(View.VISIBLE);
            offlineTitleBar.setVisibility(View.GONE);
            offlineDetails.setVisibility(View.GONE);
        } else {
            showPoiLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            webPoiLayout.setVisibility(View.GONE);
            offlineTitleBar.setVisibility(View.VISIBLE);
            offlineDetails.setVisibility(View.GONE);

            boolean isAutoradar = tip != null && tip.getMapIcon().getType() == ToolTip.MapIconType.AUTORADAR;

            // Each of these conditions means no page is fetched and the dialog settles on the
            // offline layout right away: a missing tip, an id of zero or below, no connection, or
            // an autoradar icon.
            if (tip == null || tip.getMiploId() <= 0 || !NetworkUtils.isConnected() || isAutoradar) {
                {
                    progressBar.setVisibility(View.GONE);
                    showPoiLayout.setVisibility(View.VISIBLE);
                    offlineDetails.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                    state = STATE_SHOWING_OFFLINE;
                }
            } else {
                // On a fast connection the whole content is hidden behind a transparent window, so
                // a quick page load appears without first flashing the offline layout. After 700
                // ms showFrameIfIdle reveals the frame and progress bar if nothing has been shown
                // yet. Example: a page ready at 400 ms has already shown the frame through
                // showLoadedPage, so the delayed call does nothing. A page ready at 1 s shows the
                // spinner at 700 ms.
                if (NetworkUtils.isConnectedFast()) {
                    hideContent();
                    GpsStateAwareApplication.mainloopHandler.postDelayed(this::showFrameIfIdle, 700L);
                }
                // The tip id becomes the id query parameter. This URL is also the WebView base URL
                // in loadHtml, so relative links in the returned HTML resolve against the server.
                String dataUrl = ServerNames.getTargeoServerName() + "/__apps/am/v1/poi/data.html?id=" + tip.getMiploId();
                OkHttpClient httpClient = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(dataUrl)
                        .build();
                httpClient.newCall(request).enqueue(new Callback() {
                    // Built once so that both the failure path and a non-200 response post the
                    // same fallback, which must run on the main thread because it changes views.
                    private final Runnable offlineRunnable = () -> showOffline(hasContent);

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils2.logDebug(TAG9, "http: onFailure: %s", e, e.getMessage());

                        runOnUiThread(offlineRunnable);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtils2.logDebug(TAG9, "http: onResponse: %d", null, response.code());

                        ResponseBody body = response.body();
                        // The body is read here, on the callback thread, so the UI thread only
                        // receives the finished string.
                        final String responseText = body != null ? body.string()     : null;

                        // Only HTTP 200 loads the page; any other code, such as 404 or 500, falls
                        // back to the offline details.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            runOnUiThread(() -> loadHtml(responseText, dataUrl, hasContent));
                        } else {
                            runOnUiThread(offlineRunnable);
                        }
                    }
                });
            }
        }
    }

    /**
     * Installs a WebViewClient, then loads the fetched HTML with urlText as the base URL. The
     * first finished page switches to the web layout unless loading was already stopped. A
     * resource or HTTP error switches to offline, and tapping the progress bar abandons the load.
     */
    public final void loadHtml(String html, String urlText, final boolean hasContent) {
        webView.setWebViewClient(new WebViewClient() {
            public final void showLoadedPage(WebView view) {
                // Removing the client makes this a one-time switch: later page-finished or error
                // callbacks for the view no longer reach this code.
                view.setWebViewClient(null);
                showPoiLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                webPoiLayout.setVisibility(View.VISIBLE);
                showFrame();
                state = STATE_SHOWING_WEBPAGE;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                if (!loadStopped) {
                    runOnUiThread(() -> showLoadedPage(view));
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // These error callbacks also fire for subresources, so a failed image or script
                // inside the page also drops the dialog to the offline layout.
                showOffline(hasContent);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                showOffline(hasContent);
            }
        });
        progressBar.setOnClickListener(view -> onProgressClick(hasContent, view));
        webView.loadDataWithBaseURL(urlText, html, "text/html", "utf-8", null);
    }

    /**
     * Stops the WebView and marks loading stopped before showing the offline layout, so a page
     * that still finishes afterwards cannot replace it. showFrame is needed because hideContent
     * may have hidden everything.
     */
    public final void showOffline(boolean hasContent) {
        loadStopped = true;
        webView.stopLoading();
        progressBar.setVisibility(View.GONE);
        offlineDetails.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        showPoiLayout.setVisibility(View.VISIBLE);
        webPoiLayout.setVisibility(View.GONE);
        showFrame();
        state = STATE_SHOWING_OFFLINE;
    }

    @Override
    public String getSecondaryText() {
        return "Show POI Dialog";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Clearing FLAG_NOT_TOUCH_MODAL makes the window touch-modal, so touches outside it are
        // not passed to the windows behind.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        setContentView(R.layout.show_poi);
        findViews();

        webView.getSettings().setLoadsImagesAutomatically(true);
        // Enables JavaScript for the fetched POI page; images also load automatically.
        webView.getSettings().setJavaScriptEnabled(true);

        // Restoring here, before onResume calls updateForTip, lets a recreated dialog keep its
        // chosen layout. For the web layout the WebView state is restored instead of fetching the
        // page again.
        if (savedInstanceState != null) {
            state = savedInstanceState.getInt(SHOWING_STATE_KEY, 0);
            if (hasState(STATE_SHOWING_WEBPAGE)) {
                Bundle webState = savedInstanceState.getBundle(WEBVIEW_STATE_KEY);
                webView.restoreState(webState);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) webView.stopLoading();
        // Also keeps a still-pending delayed showFrameIfIdle from revealing the frame after
        // destroy.
        loadStopped = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current tip is read through EventBus2's EXCLUSIVE executor and delivered to
        // onTipReceived. updateForTip changes views, so that delivery must happen on the main
        // thread.
        EventBus2.getInstance().execute(ignored -> GpsStateAwareApplication.getAutoMapa().getCurrentToolTip(),
                EventBus2.ExecutorType.EXCLUSIVE,
                this::onTipReceived);

    }

    public final void onTipReceived(ToolTip tip) {
        updateForTip(tip);
    }

    @Override
    public void onSaveInstanceState(Bundle outBundle) {
        super.onSaveInstanceState(outBundle);
        // The WebView state is saved only for the web layout, matching onCreate, which reads it
        // back only in that state.
        if (hasState(STATE_SHOWING_WEBPAGE)) {
            Bundle webState = new Bundle();
            webView.saveState(webState);
            outBundle.putBundle(WEBVIEW_STATE_KEY, webState);
        }
        outBundle.putInt(SHOWING_STATE_KEY, state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public final void hideContent() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        contentView.setVisibility(View.GONE);
    }

    public final void showFrame() {
        getWindow().setBackgroundDrawableResource(android.R.drawable.dialog_frame);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from the 700 ms delayed post. It does nothing once loading is stopped or once the
     * content has already been revealed.
     */
    public final void showFrameIfIdle() {
        if (!loadStopped && !isContentVisible()) {
            showFrame();
        }
    }

    public final boolean isContentVisible() {
        return contentView.getVisibility() == View.VISIBLE;
    }

    /**
     * Lets the user tap the spinner to give up on the page: loading stops and the offline layout
     * appears, with details only if the tip has content.
     */
    public final void onProgressClick(boolean hasContent, View view) {
        loadStopped = true;
        webView.stopLoading();
        webPoiLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        showPoiLayout.setVisibility(View.VISIBLE);
        offlineDetails.setVisibility(hasContent ? View.VISIBLE : View.GONE);
    }

    public final void onCloseClick(View view) {
        DialogLauncher.INSTANCE.trackShowPoiDialog();
        finish();
        MapActivity.markExiting();
    }


    /**
     * Values for state; the default 0 is neither and means the layout is still undecided.
     */
    private static final int STATE_SHOWING_OFFLINE = 1;

    private static final int STATE_SHOWING_WEBPAGE = 2;
}
