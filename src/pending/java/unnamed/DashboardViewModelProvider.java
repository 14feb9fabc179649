/*
 * Builds a MainConfig for injection by passing its nineteen arguments unchanged to
 * NavigationViewModelProvider.provideConfig. The result then goes through
 * Preconditions.checkNotNullFromProvides, so a null config throws here instead of flowing further
 * into the graph. The class implements ObjectProvider<MainConfig>, but all shown work happens in
 * the static provide method, which keeps no state between calls.
 */
package unnamed;

import pl.galnovex.common.util.DebugProperties;
import dagger.internal.Preconditions;

public final class DashboardViewModelProvider implements ObjectProvider<MainConfig> {
    /**
     * No defaults or conversions are applied: every dependency, from the view model owner to the
     * recommended-update repository, is handed over as received. Only provideConfig decides how
     * they combine into the config, so a new dependency must be added to both parameter lists in
     * the same position.
     */
    public static MainConfig provide(
            ViewModelOwner viewModelOwner,
            ApplicationNavigationRepository applicationNavigationRepository,
            FlutterNavigator flutterNavigator,
            ActivityHolder activityHolder,
            DebugProperties debugProperties,
            SettingsOption settingsOption,
            DualStateFlags dualStateFlags,
            PlaybackInfo playbackInfo,
            PlayNetworkWrapper playNetworkWrapper,
            TimeChangeLock timeChangeLock,
            AppSettings3 appSettings3,
            ContextToggle contextToggle,
            Notifier notifier,
            AnalyticsWrapper analyticsWrapper,
            Presenter2 presenter,
            ChannelProvider routePointStore,
            ActivityActionListener activityActionListener,
            SubscriptionPromptStore subscriptionPromptStore,
            MapUpdateRecommendedRepository recommendedRepository) {
        // The arguments must keep the exact order of provideConfig's parameters; a swap between
        // same-typed neighbours would still compile. The built config is wrapped by Preconditions.checkNotNullFromProvides
        // before being returned.
        return Preconditions.checkNotNullFromProvides(
                NavigationViewModelProvider.provideConfig(
                        viewModelOwner,
                        applicationNavigationRepository,
                        flutterNavigator,
                        activityHolder,
                        debugProperties,
                        settingsOption,
                        dualStateFlags,
                        playbackInfo,
                        playNetworkWrapper,
                        timeChangeLock,
                        appSettings3,
                        contextToggle,
                        notifier,
                        analyticsWrapper,
                        presenter,
                        routePointStore,
                        activityActionListener,
                        subscriptionPromptStore,
                        recommendedRepository
                )
        );
    }
}
