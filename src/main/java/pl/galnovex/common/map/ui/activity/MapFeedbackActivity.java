/*
 * Opens a web form for reporting a remark about a map point and closes when the page signals it is
 * done. onCreate reads the point and navigation data from the intent, binds the layout and hands
 * off to initWebView. On first creation, initWebView POSTs the point's coordinates, license data
 * and vehicle speed and direction to the remark page. The page calls back through FeedbackBridge
 * to report errors, track whether it is inside a category, or finish. The category flag and the
 * WebView history survive recreation through the saved instance state.
 */
package pl.galnovex.common.map.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.LicenseManager;
import unnamed.DialogLauncher;
import unnamed.LogUtils2;
import unnamed.BaseBindingView;
import unnamed.LibCore;
import androidx.databinding.DataBindingUtil;

public class MapFeedbackActivity extends BaseAppCompatActivity {
    /**
     * Path joined to the server name from ServerNames in buildFeedbackUrl.
     */
    public final String remarkPath = "/remark.dev/";

    public SegmentRoadPointInfo segmentRoadPointInfo;
    public NavigationInfo navigationInfo;
    public final String tag = LogUtils2.tagFor(MapFeedbackActivity.class);

    public WebView webView;
    /**
     * Set from the page through FeedbackBridge.onInsideCategory and kept across recreation under
     * "state_inside_category".
     */
    public boolean insideCategory;

    @Override
    public boolean isOpen() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView(final Bundle savedInstanceState) {

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(MapFeedbackActivity.this, R.string.s_am_no_internet_connection, Toast.LENGTH_LONG).show();
            }
        });

        // The page reaches FeedbackBridge as the JavaScript object "android"; only its methods
        // marked @JavascriptInterface are callable from script.
        webView.addJavascriptInterface(new FeedbackBridge(this), "android");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);
        // A cached copy is used whenever one exists, even if stale, and the network only when
        // nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        webView.getSettings().setDomStorageEnabled(true);

        // Only the first creation posts the form; after recreation the page comes back through
        // webView.restoreState in onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            // Without both coordinates nothing is loaded and the WebView stays blank.
            if (!TextUtils.isEmpty(segmentRoadPointInfo.getLongtitude()) && !TextUtils.isEmpty(segmentRoadPointInfo.getLatitude())) {
                // The decimal forms become {"x": longitude, "y": latitude}; if a put throws, that
                // key is left out and the post still goes ahead.
                JSONObject jo = new JSONObject();
                try {
                    jo.put("x", segmentRoadPointInfo.getLongtitudeDec());
                    jo.put("y", segmentRoadPointInfo.getLatitudeDec());
                } catch (JSONException ignored) {
                }
                LicenseManager instance = LicenseManager.getOrCreateInstance();
                Map<String, String> params = new HashMap<>();
                params.put("coords_center", jo.toString());
                params.put("email", LicenseManager.getStoredProductId());
                params.put("amlic", instance.getLicenseInfoOrLoad().getNumber());
                params.put("source", "AM");
                params.put("vehicle_speed", Float.toString(navigationInfo.getMetrics().getSpeed()));
                // Turns the map angle into a direction value: an angle of 90 gives 270 and 0 gives
                // 360, while 400 gives -40, which the next line clamps to 0.
                int mapAngle = 360 - navigationInfo.getCurrentMapAngle();
                params.put("vehicle_direction", Integer.toString(mapAngle >= 0 ? mapAngle : 0));

                StringBuilder postData = new StringBuilder();
                // Each pair is written as key=value followed by "&", so the body ends with a
                // trailing "&"; HashMap iteration gives the pairs no fixed order.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String key = param.getKey();
                    String value = param.getValue();
                    postData.append(key).append("=").append(value)
                            .append("&");
                }

                String remark = buildFeedbackUrl();
                // getBytes encodes the body with the platform default charset.
                webView.postUrl(remark, postData.toString().getBytes());


            }
        }
    }

    /**
     * Called from the bridge when the page is done; the map is relaunched only when the starting
     * intent carried BACK_TO_MAP=true.
     */
    public void finishAndReturnToMap() {
        finish();
        if (hasBackToMapExtra()) {
            MapActivity.launchMap(this);
        }
    }

    /**
     * Builds the target URL from the server name plus remarkPath. When the cloud sync logic has
     * items, it appends a "?uu=" query carrying that logic's label.
     */
    public final String buildFeedbackUrl() {
        String remark = ServerNames.getTargeoServerName() + remarkPath;
        if (LibCore.getInstance().getMapCloudSyncLogic().hasItems()) {
            String uu = "?uu=" + LibCore.getInstance().getMapCloudSyncLogic().getLabel();

            remark = remark + uu;
        }
        return remark;
    }

    public final boolean hasBackToMapExtra() {
        return getIntent().getBooleanExtra("BACK_TO_MAP", false);
    }

    public void setInsideCategory(boolean insideCategory) {
        this.insideCategory = insideCategory;
    }

    @Override
    public String getSecondaryText() {
        return "Context Menu Notes Dialog";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    /**
     * Back first walks the page history; only when there is none does the activity handle it and
     * close.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is never called here, only setupActivityWithFlag, which is why
        // MissingSuperCall is suppressed above.
        super.setupActivityWithFlag(savedInstanceState, false);

        BaseBindingView activityBinding = (BaseBindingView) DataBindingUtil.setContentView(this, R.layout.activity_mapfeedback);
        // The binding's back button calls its model.
        activityBinding.bindModel(this::onBackPressed);
        activityBinding.bindItem(AppBase.getAppComponent().getThemeViewModel());

        // Must be assigned, and both extras read, before initWebView, which uses all three.
        webView = activityBinding.webView;

        Intent intent = getIntent();
        // Both extras are expected; initWebView dereferences them on first creation, so a missing
        // one fails there.
        segmentRoadPointInfo = (SegmentRoadPointInfo) intent.getSerializableExtra("SEGMENT_INFO");
        navigationInfo = (NavigationInfo) intent.getSerializableExtra("NAVIGATION_INFO");

        initWebView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before super.onDestroy and cannot be used afterwards.
        webView.removeAllViews();
        webView.destroy();

        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so webView is already bound when its saved history is restored.
        insideCategory = savedInstanceState.getBoolean("state_inside_category");
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state_inside_category", insideCategory);
        webView.saveState(outState);
    }

    /**
     * Methods called from page script run on a WebView background thread, not the main thread.
     */
    public class FeedbackBridge {

        public Context context;

        public FeedbackBridge(Context context) {
            this.context = context;
        }

        public final void showToast(String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void onReady() {
            // Shows the notes dialog and then finishes this activity, going back to the map if
            // BACK_TO_MAP was set.
            DialogLauncher.INSTANCE.showContextMenuNotesDialog();
            finishAndReturnToMap();
        }

        @JavascriptInterface
        public void onInsideCategory(boolean insideCategory) {
            setInsideCategory(insideCategory);
        }

        @JavascriptInterface
        public void onError(final String message) {
            // Toast needs the main thread, so the message is posted to the main looper rather than
            // shown on the calling thread.
            new Handler(Looper.getMainLooper()).post(() -> showToast(message));
        }
    }
}
