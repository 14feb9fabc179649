/*
 * Binding with one web view, looked up by id once in the constructor. No fields are observed
 * (count 0), so apply has nothing to refresh.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_cb_simple_webview: the web view.
 */
public abstract class SimpleWebViewBinding extends LiveBinding {
    public final WebView webView;

    protected SimpleWebViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        webView = root.findViewById(R.id.webView);
    }

    @Override
    protected void apply() {
    }
}
