/*
 * Builds a MainConfig by forwarding nineteen dependencies, unchanged and in order, to
 * NavigationFactory.createConfig, then returns that value through ProvisionChecks.requireProvided.
 */
package unnamed;

import pl.galnovex.common.util.DebugProperties;

public final class ComponentProviderFactory implements InstanceFactory<MainConfig> {
    /**
     * The method is static and needs no factory instance. Adding a dependency means changing this
     * signature and the createConfig call together, keeping the argument order aligned.
     */
    public static MainConfig create(NightlyUpdateErrorDialogFragment nightlyUpdateErrorDialogFragment, ApplicationNavigationRepository applicationNavigationRepository, FlutterNavigator flutterNavigator, ActivityHolder activityHolder, DebugProperties debugProperties, NavigationDependency navigationDependency, DualStateFlags dualStateFlags, PlaybackInfo playbackInfo, PlayNetworkWrapper playNetworkWrapper, TimeChangeLock timeChangeLock, AppSettings3 appSettings, ContextToggle contextToggle, Notifier notifier, AnalyticsWrapper analyticsWrapper, Presenter2 presenter2, ChannelProvider routePointStore, ActivityActionListener activityActionListener, SubscriptionPromptStore subscriptionPromptStore, MapUpdateRecommendedRepository mapUpdateRecommendedRepository) {
        return ProvisionChecks.requireProvided(NavigationFactory.createConfig(nightlyUpdateErrorDialogFragment, applicationNavigationRepository, flutterNavigator, activityHolder, debugProperties, navigationDependency, dualStateFlags, playbackInfo, playNetworkWrapper, timeChangeLock, appSettings, contextToggle, notifier, analyticsWrapper, presenter2, routePointStore, activityActionListener, subscriptionPromptStore, mapUpdateRecommendedRepository));
    }
}
