/*
 * Shows a license page in a WebView and closes when the confirm button is tapped. onCreate builds
 * the layout, binds the WebView in initViews and then either restores the WebView's saved state or
 * calls loadPage. loadPage takes its URL from the intent extra "intent_param_url" and falls back
 * to the resource-based default. The confirm button runs acceptLicense, which calls the
 * DialogLauncher hook and then finishes the activity.
 */
package pl.galnovex.common.configuration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActionBarHelper;
import unnamed.AppResources;
import unnamed.DialogLauncher;
import unnamed.LogUtils2;
import unnamed.WebViewSetup;

public class ConfigurationEulaActivity extends BaseActivity {

    public WebView webView;
    public String TAG2 = LogUtils2.tagFor(ConfigurationEulaActivity.class);

    /**
     * The DialogLauncher call runs before finish(), so it happens while the activity is still
     * alive.
     */
    public void acceptLicense() {
        DialogLauncher.INSTANCE.showConfigurationEula();
        finish();
    }

    public void initViews() {
        // The field is assigned inside the call, so webView is set before setWebChromeClient runs.
        // initViews must run before loadPage or restoreState, because both use the field.
        WebViewSetup.applyDefaults(webView = (WebView) findViewById(R.id.contentWeb));
        webView.setWebChromeClient(new WebChromeClient());
        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
    }

    public final String getUrlParam() {
        return getIntent().getStringExtra("intent_param_url");
    }

    /**
     * ".html" is appended to whatever AppResources returns; for example, a base of "eula" gives
     * "eula.html".
     */
    public final String getDefaultUrl() {
        final String eulaUrl = AppResources.getEulaUrl();
        return eulaUrl + ".html";
    }

    public final void onConfirmClick(final View view) {
        acceptLicense();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, true);
        setContentView(R.layout.configuration_eula);
        ActionBarHelper bar = super.getDisplayState();
        if (bar != null) {
            bar.setTitle(R.string.s_about_dlg_license_text);
        }
        initViews();

        // A recreated activity restores the WebView's saved page and history instead of loading
        // the URL again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadPage();
        }
    }

    public boolean isDrawerEnabled() {
        return false;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Configuration EULA";
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Writes the WebView state into the bundle that onCreate later passes to restoreState.
        webView.saveState(outState);
    }

    public boolean isSearchEnabled() {
        return false;
    }

    /**
     * A null or empty extra both fall back to getDefaultUrl().
     */
    public void loadPage() {
        String param = getUrlParam();
        if (TextUtils.isEmpty(param)) {
            param = getDefaultUrl();
        }
        webView.loadUrl(param);
    }
}
