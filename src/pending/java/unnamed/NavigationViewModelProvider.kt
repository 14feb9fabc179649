/*
 * Builds the application navigator, its configuration and a fragment's view model through static
 * factory functions, callable from Java because of JvmStatic. provideConfig gathers the passed
 * dependencies into a MainConfig, and provideRouter builds a navigator from that config, so the
 * config is created first. provideViewModel gets the view model scoped to the given owner.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import pl.galnovex.common.util.DebugProperties
import java.lang.ref.WeakReference

/**
 * Provides the application navigator, its configuration and the view model for a fragment.
 */
abstract class NavigationViewModelProvider {

    companion object {

        @JvmStatic
        fun provideRouter(
            config: MainConfig,
        ): SearchNavigator = ApplicationNavigatorImpl(
            config,
        )

        @JvmStatic
        fun provideConfig(
            fragment: ViewModelOwner,
            applicationNavigationRepository: ApplicationNavigationRepository,
            flutterAppNavigatorChannel: FlutterNavigator,
            flutterPluginRegistryIssueWorkaround: ActivityHolder,
            debugProperties: DebugProperties,
            mapCloudWrapper: MapCloudSession,
            platformServicesWrapper: DualStateFlags,
            mobileNetworkWrapper: PlaybackInfo,
            playNetworkWrapper: PlayNetworkWrapper,
            generalBillingStatusSingleton: TimeChangeLock,
            licenseManagerWrapper: AppSettings3,
            generalBillingPreferenceLauncherWrapper: ContextToggle,
            systemNavigator: Notifier,
            analyticsWrapper: AnalyticsWrapper,
            configWrapper: Presenter2,
            navigationRepository: ChannelProvider,
            subscriptionPurchaseWrapper: ActivityActionListener,
            splashScreenControllerState: SubscriptionPromptStore,
            mapUpdateRecommendedRepository: MapUpdateRecommendedRepository,
        ): MainConfig = MainConfig(
            WeakReference(fragment.activity as Activity),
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
            mapUpdateRecommendedRepository,
        )

        @JvmStatic
        fun provideViewModel(
            factory: ViewModelProvider.Factory,
            fragment: ViewModelOwner,
        ): ClickAction = ViewModelProvider(
            fragment,
            factory = factory,
        ).get(ClickAction::class.java)
    }
}
