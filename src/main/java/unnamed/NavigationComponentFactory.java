/*
 * Builds a SearchNavigator for an activity from the app-wide component returned by AppBase. The
 * activity, held in a WeakReference, is combined with the component's repositories, Flutter
 * channel and workaround, debug properties and service wrappers into a MainConfig. That config
 * backs an ApplicationNavigatorImpl. Intrinsics.checkNotNullParameter rejects a null activity
 * before any of this.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.activity.navigator.ApplicationNavigatorImpl;
import pl.galnovex.common.util.DebugProperties;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationComponentFactory {
    public final SearchNavigator create(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final AndroidAutoComponent component = AppBase.getAppComponent();
        DebugProperties debugProperties = component.getDebugProperties();
        // The weak reference lets the navigator outlive the activity without keeping it in memory.
        return new ApplicationNavigatorImpl(new MainConfig(new WeakReference(activity), component.getApplicationNavigationRepository(), component.getFlutterAppNavigationChannel(), component.getFlutterPluginRegistryIssueWorkaround(), debugProperties, component.getMapCloudWrapper(), component.getPlatformServiceWrapper(), component.getMobileNetworkWrapper(), component.getPlayNetworkWrapper(), component.getGeneralBillingStatusSingleton(), component.getLicenseManagerWrapper(), component.getGeneralBillingPreferenceLauncherWrapper(), component.getSystemNavigator(), component.getAnalyticsWrapper(), component.getConfigWrapper(), component.getNavigationRepository(), component.getSubscriptionPurchaseWrapper(), component.getSplashScreenControllerState(), component.getMapUpdateRecommendedRepository()));
    }
}
