package unnamed;

import pl.galnovex.common.util.DebugProperties;
import dagger.internal.Preconditions;

public final class ProviderFactory9 implements ObjectProvider<MainConfig> {
  /**
   * Builds the MainConfig through AppProvider.createNavigationConfig and wraps it with
   * Preconditions.checkNotNullFromProvides. The nineteen arguments are passed on in the order they arrive, so this parameter
   * list must stay in the same order as createNavigationConfig's.
   */
  public static MainConfig wrap(PointOptionsBarMenuFragment pointOptionsBarMenuFragment, ApplicationNavigationRepository applicationNavigationRepository, FlutterNavigator flutterNavigator, ActivityHolder activityHolder, DebugProperties debugProperties, OptionsMenu optionsMenu, DualStateFlags dualStateFlags, PlaybackInfo playbackInfo, PlayNetworkWrapper playNetworkWrapper, TimeChangeLock timeChangeLock, AppSettings3 appSettings3, ContextToggle contextToggle, Notifier notifier, AnalyticsWrapper analyticsWrapper, Presenter2 resourceAccessor2, ChannelProvider routePointStore, ActivityActionListener activityActionListener, SubscriptionPromptStore subscriptionPromptStore, MapUpdateRecommendedRepository mapUpdateRecommendedRepository) {
    return Preconditions.checkNotNullFromProvides(AppProvider.createNavigationConfig(pointOptionsBarMenuFragment, applicationNavigationRepository, flutterNavigator, activityHolder, debugProperties, optionsMenu, dualStateFlags, playbackInfo, playNetworkWrapper, timeChangeLock, appSettings3, contextToggle, notifier, analyticsWrapper, resourceAccessor2, routePointStore, activityActionListener, subscriptionPromptStore, mapUpdateRecommendedRepository));
  }
}
