/*
 * Answers questions about the installed WebView: whether multi-process mode is on, via the
 * provider factory after a feature check, and which WebView package is loaded, via a platform call
 * on API 26 and later or reflection on older releases.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

public class WebViewPackage {
    public static final Uri wildcardUri = Uri.parse("*");
    public static final Uri emptyUri = Uri.parse("");
    /**
     * Weak keys let an entry disappear once its WebView is garbage-collected.
     */
    public static final WeakHashMap<WebView, Object> webViewTags = new WeakHashMap<>();

    public static boolean isMultiProcessEnabled() {
        if (!WebViewFeatureSupport.MULTI_PROCESS.isSupported()) {
            // Without the MULTI_PROCESS feature the call fails with an exception instead of
            // reporting false.
            throw WebViewFeatureSupport.unsupportedOperation();
        }
        return getWebViewFactory().getStatics().isMultiProcessEnabled();
    }

    public static PackageInfo getCurrentWebViewPackage() {
        if (Build.VERSION.SDK_INT >= 26) {
            return WebViewInfo.getWebViewPackage();
        }
        // Older releases have no public call, so the hidden WebViewFactory method is reached by
        // reflection; any of the four reflection failures yields null, so callers must handle a
        // null package.
        try {
            return getLoadedPackageInfoReflective();
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            return null;
        }
    }

    public static WebViewProviderBoundary getWebViewFactory() {
        return WebViewProviders.getFactory();
    }

    @SuppressLint({"PrivateApi", "BanUncheckedReflection"})
    public static PackageInfo getLoadedPackageInfoReflective() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Class<?> webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
        Method method = webViewFactoryClass.getMethod("getLoadedPackageInfo", new Class[0]);
        // The method is static, so it is invoked with a null receiver.
        return (PackageInfo) method.invoke(null, new Object[0]);
    }
}
