/*
 * Builds the activity-level MainConfig by forwarding nineteen collaborators to
 * ActivityModule.provideActivityComponent and passing the result through
 * ProvisionChecks.checkNotNullFromProvides. The static get holds all of the logic and keeps no
 * state.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.util.DebugProperties;

public final class ActivityComponentFactory implements ObjectProvider<MainConfig> {
    public static MainConfig get(AMFlutterFragmentActivity activity,
                          ApplicationNavigationRepository applicationNavigationRepository,
                          FlutterNavigator flutterNavigator,
                          ActivityHolder activityHolder,
                          DebugProperties debugProperties,
                          MapCloudSession optionGroup,
                          DualStateFlags dualStateFlags,
                          PlaybackInfo playbackInfo,
                          PlayNetworkWrapper playNetworkWrapper,
                          TimeChangeLock timeChangeLock,
                          AppSettings3 appSettings,
                          ContextToggle billingPreferenceLauncher,
                          Notifier systemNavigator,
                          AnalyticsWrapper analyticsWrapper,
                          Presenter2 configWrapper,
                          ChannelProvider routePointStore,
                          ActivityActionListener activityActionListener,
                          SubscriptionPromptStore splashScreenControllerState,
                          MapUpdateRecommendedRepository mapUpdateRecommendedRepository) {
        // Arguments go through positionally in declaration order. Adding a collaborator means
        // changing this signature, this call and provideActivityComponent together.
        return ProvisionChecks.checkNotNullFromProvides(ActivityModule.provideActivityComponent(activity,
            applicationNavigationRepository,
            flutterNavigator, activityHolder, debugProperties, optionGroup,
            dualStateFlags, playbackInfo, playNetworkWrapper,
            timeChangeLock, appSettings, billingPreferenceLauncher,
            systemNavigator, analyticsWrapper, configWrapper,
            routePointStore, activityActionListener, splashScreenControllerState,
            mapUpdateRecommendedRepository));
    }
}
