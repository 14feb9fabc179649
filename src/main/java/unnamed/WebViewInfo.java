/*
 * Returns the package info of the WebView implementation the device is currently using.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public class WebViewInfo {
    public static PackageInfo getWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
