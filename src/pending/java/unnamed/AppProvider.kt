/*
 * Static factories that build app-level objects: an app instance, a fragment-scoped view model, a
 * navigation config and a holder wrapping it. The config from createNavigationConfig is what
 * createConfigHolder expects, so callers build the config first and then wrap it. Only the
 * fragment's activity gets special handling; every other dependency is passed through unchanged.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Preconditions
import java.lang.ref.WeakReference
import pl.galnovex.common.util.DebugProperties

abstract class AppProvider {
    companion object {

        /**
         * Static factory. AppHelper's instance passes through Preconditions.checkNotNullFromProvides.
         */
        @JvmStatic
        fun create(): AppInstance {
            // The null check makes a null result from AppHelper fail right here with an exception,
            // so callers never receive a null instance.
            return Preconditions.checkNotNullFromProvides(AppHelper.createAppInstance())
        }

        @JvmStatic
        fun getViewModel(factory: ViewModelProvider.Factory, fragment: BaseFragment): AppViewModel {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory = factory
            // ViewModelProvider hands back the AppViewModel already held by this fragment's store
            // if there is one, so the factory only runs the first time.
            return ViewModelProvider(fragment, defaultViewModelProviderFactory).get(AppViewModel::class.java)
        }

        @JvmStatic
        fun createConfigHolder(config: NavigationConfig2): ApplicationNavigator {
            // Callers get the holder only as an ApplicationNavigator and do not see the concrete
            // type.
            return ConfigHolderImpl(config)
        }

        @JvmStatic
        fun createNavigationConfig(
            fragment: BaseFragment,
            applicationNavigationRepository: AppNavigationRepository,
            flutterAppNavigatorChannel: FlutterNavigator,
            flutterPluginRegistryIssueWorkaround: FlutterPluginRegistry,
            debugProperties: DebugProperties,
            mapCloudWrapper: MapCloudSession,
            platformServicesWrapper: DualStateFlags,
            mobileNetworkWrapper: MobileNetworkWrapper,
            playNetworkWrapper: PlayNetworkWrapper,
            generalBillingStatusSingleton: TimeChangeLock,
            licenseManagerWrapper: LicenseManagerWrapper,
            generalBillingPreferenceLauncherWrapper: ContextToggle,
            systemNavigator: Notifier,
            analyticsWrapper: AnalyticsWrapper,
            configWrapper: Presenter2,
            navigationRepository: ChannelProvider,
            subscriptionPurchaseWrapper: SubscriptionPurchaseWrapper,
            splashScreenControllerState: SubscriptionPromptStore,
            mapUpdateRecommendedRepository: MapUpdateRecommendedRepository
        ): NavigationConfig2 {
            // The fragment must be attached, because a null activity makes this cast throw.
            // Holding the activity weakly lets it be collected, so code using the config must
            // expect get() to return null later.
            val activityWeakRef: WeakReference<Activity> = WeakReference(fragment.activity as Activity)
            // The activity reference goes first and the other dependencies follow in parameter
            // order, matching the constructor's positions.
            return NavigationConfig2(
                activityWeakRef,
                applicationNavigationRepository,
                flutterAppNavigatorChannel,
                flutterPluginRegistryIssueWorkaround,
                debugProperties,
                mapCloudWrapper,
                platformServicesWrapper,
                mobileNetworkWrapper,
                playNetworkWrapper,
                generalBillingStatusSingleton,
                licenseManagerWrapper,
                generalBillingPreferenceLauncherWrapper,
                systemNavigator,
                analyticsWrapper,
                configWrapper,
                navigationRepository,
                subscriptionPurchaseWrapper,
                splashScreenControllerState,
                mapUpdateRecommendedRepository
            )
        }
    }
}
