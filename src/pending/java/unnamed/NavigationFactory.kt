/*
 * Builds what a NightlyUpdateErrorDialogFragment needs for navigation: a NavigationConfig2 made
 * from the fragment's activity and eighteen collaborators, an ApplicationNavigator that wraps such
 * a config, and a NightlyDownloadPresenter scoped to the fragment. Everything sits in the
 * companion object, so callers never create the abstract class. The public builders forward to
 * private ones. createNavigator needs a NavigationConfig2, such as the one createConfig returns.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import pl.galnovex.common.util.DebugProperties

abstract class NavigationFactory {
    companion object {
        @JvmStatic
        fun createConfig(
            fragment: NightlyUpdateErrorDialogFragment,
            applicationNavigationRepository: ApplicationNavigationRepository,
            flutterAppNavigatorChannel: FlutterNavigator,
            flutterPluginRegistryIssueWorkaround: ActivityHolder,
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
        ): NavigationConfig2 = createConfigFromFragment(
            fragment,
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
        /**
         * This is also static for Java callers and only forwards to createViewModelFromFactory.
         */
        @JvmStatic
        fun createViewModel(factory: ViewModelProvider.Factory, fragment: NightlyUpdateErrorDialogFragment): NightlyDownloadPresenter =
            createViewModelFromFactory(factory, fragment)
        fun createNavigator(config: NavigationConfig2): ApplicationNavigator = ConfigHolderImpl(config)
        /**
         * Does the real construction for createConfig. Its only extra step is wrapping the
         * fragment's activity before all values go into NavigationConfig2.
         */
        private fun createConfigFromFragment(
            fragment: NightlyUpdateErrorDialogFragment,
            applicationNavigationRepository: ApplicationNavigationRepository,
            flutterAppNavigatorChannel: FlutterNavigator,
            flutterPluginRegistryIssueWorkaround: ActivityHolder,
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
            // The fragment must be attached when this runs, because a null activity makes the cast
            // to non-null Activity throw. The weak reference keeps the config from holding the
            // activity alive, so code that reads it later can find it cleared.
            val activity = WeakReference(fragment.activity as Activity)
            // The activity reference goes first, then the eighteen collaborators in the order they
            // were received. This positional order has to match NavigationConfig2's constructor.
            return NavigationConfig2(
                activity,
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

        /**
         * A ViewModelProvider scoped to the fragment returns the presenter already stored for it,
         * if there is one, and calls the factory only when there is none. So repeated calls while
         * the fragment's store lives return the same instance.
         */
        private fun createViewModelFromFactory(factory: ViewModelProvider.Factory, fragment: NightlyUpdateErrorDialogFragment): NightlyDownloadPresenter =
            ViewModelProvider(fragment, factory)[NightlyDownloadPresenter::class.java]
    }
}
