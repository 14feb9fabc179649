/*
 * Adds nothing to SimpleWebViewBinding: its constructor passes the component and root on, so all
 * binding happens there.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The activity_cb_simple_webview layout bound as SimpleWebViewBinding says.
 */
public class ActivityCbSimpleWebviewBindingImpl extends SimpleWebViewBinding {
    public ActivityCbSimpleWebviewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
