/*
 * Shows the page at the address given in the EXTRA_WEB_ADDRESS intent extra in the layout's web
 * view, with JavaScript enabled; onCreate does all the work through init.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import pl.galnovex.core.util.activity.CoreAppCompatActivity;

import unnamed.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import pl.galnovex.automapa.R;
import unnamed.SimpleWebViewBinding;

public final class SimpleWebViewActivity extends CoreAppCompatActivity {


    public static final SimpleWebViewActivity.Companion COMPANION = new SimpleWebViewActivity.Companion((DefaultConstructorMarker)null);

    @SuppressLint({"SetJavaScriptEnabled"})
    private final void init() {
        SimpleWebViewBinding binding = (SimpleWebViewBinding) DataBindingUtil.setContentView(this, R.layout.activity_cb_simple_webview);
        Intent intent = this.getIntent();
        // A null intent or a missing extra leaves the address null, and it is replaced by an empty
        // string before loading.
        String address = intent != null ? intent.getStringExtra("EXTRA_WEB_ADDRESS") : null;
        WebSettings settings = binding.webView.getSettings();
        // JavaScript is enabled before loadUrl so that scripts run on the first page loaded.
        settings.setJavaScriptEnabled(true);
        WebView webView = binding.webView;
        String url = address;
        if (address == null) {
            url = "";
        }

        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    @Override
    public String getSecondaryText() {
        return "SimpleWebView";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
