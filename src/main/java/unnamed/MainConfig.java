/*
 * Bundles the activity and the services the application navigator hands to its screens and
 * dialogs. All of them are passed in once through the constructor and given back unchanged by the
 * getters. The activity is reached only through a weak reference, so getActivity can start
 * returning null at any time once the activity is collected. When that happens, policy and
 * homeNavigator are built with null. The factory methods at the end create a new object on every
 * call instead of caching one, except analyticsManager, which returns whatever
 * FavoriteParamsStream.getInstance gives.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import pl.galnovex.common.util.DebugProperties;

/**
 * What the application navigator works with: the activity it opens screens from (held weakly) and
 * the app services its screens and dialogs consult.
 */
public final class MainConfig {
    /**
     * Weak so that this config never keeps a finished activity alive; code that needs the activity
     * must check getActivity for null on each use instead of storing the result.
     */
    private final WeakReference<Activity> activityRef;
    private final ApplicationNavigationRepository applicationNavigationRepository;
    private final FlutterNavigator flutterAppNavigatorChannel;
    private final ActivityHolder flutterPluginRegistryIssueWorkaround;
    private final DebugProperties debugProperties;
    private final MapCloudSession mapCloudWrapper;
    private final DualStateFlags platformServicesWrapper;
    private final PlaybackInfo mobileNetworkWrapper;
    private final PlayNetworkWrapper playNetworkWrapper;
    private final TimeChangeLock generalBillingStatusSingleton;
    private final AppSettings3 licenseManagerWrapper;
    private final ContextToggle generalBillingPreferenceLauncherWrapper;
    private final Notifier systemNavigator;
    private final AnalyticsWrapper analyticsWrapper;
    private final Presenter2 configWrapper;
    private final ChannelProvider navigationRepository;
    private final ActivityActionListener subscriptionPurchaseWrapper;
    private final SubscriptionPromptStore splashScreenControllerState;
    private final MapUpdateRecommendedRepository mapUpdateRecommendedRepository;

    /**
     * Stores every argument exactly as given, with no null checks, so a null argument shows up
     * only later, when a caller uses what the matching getter returns.
     */
    public MainConfig(WeakReference<Activity> activityRef, ApplicationNavigationRepository applicationNavigationRepository,
                      FlutterNavigator flutterAppNavigatorChannel, ActivityHolder flutterPluginRegistryIssueWorkaround,
                      DebugProperties debugProperties, MapCloudSession mapCloudWrapper, DualStateFlags platformServicesWrapper,
                      PlaybackInfo mobileNetworkWrapper, PlayNetworkWrapper playNetworkWrapper,
                      TimeChangeLock generalBillingStatusSingleton, AppSettings3 licenseManagerWrapper,
                      ContextToggle generalBillingPreferenceLauncherWrapper, Notifier systemNavigator,
                      AnalyticsWrapper analyticsWrapper, Presenter2 configWrapper, ChannelProvider navigationRepository,
                      ActivityActionListener subscriptionPurchaseWrapper, SubscriptionPromptStore splashScreenControllerState,
                      MapUpdateRecommendedRepository mapUpdateRecommendedRepository) {
        this.activityRef = activityRef;
        this.applicationNavigationRepository = applicationNavigationRepository;
        this.flutterAppNavigatorChannel = flutterAppNavigatorChannel;
        this.flutterPluginRegistryIssueWorkaround = flutterPluginRegistryIssueWorkaround;
        this.debugProperties = debugProperties;
        this.mapCloudWrapper = mapCloudWrapper;
        this.platformServicesWrapper = platformServicesWrapper;
        this.mobileNetworkWrapper = mobileNetworkWrapper;
        this.playNetworkWrapper = playNetworkWrapper;
        this.generalBillingStatusSingleton = generalBillingStatusSingleton;
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.generalBillingPreferenceLauncherWrapper = generalBillingPreferenceLauncherWrapper;
        this.systemNavigator = systemNavigator;
        this.analyticsWrapper = analyticsWrapper;
        this.configWrapper = configWrapper;
        this.navigationRepository = navigationRepository;
        this.subscriptionPurchaseWrapper = subscriptionPurchaseWrapper;
        this.splashScreenControllerState = splashScreenControllerState;
        this.mapUpdateRecommendedRepository = mapUpdateRecommendedRepository;
    }

    /** The activity, or null once it has been collected. */
    public Activity getActivity() {
        return activityRef.get();
    }

    /**
     * Returns the same WeakReference object, not a copy, so a holder of it sees the activity
     * disappear at the same moment that getActivity starts returning null.
     */
    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public ApplicationNavigationRepository getApplicationNavigationRepository() {
        return applicationNavigationRepository;
    }

    public FlutterNavigator getFlutterAppNavigatorChannel() {
        return flutterAppNavigatorChannel;
    }

    public ActivityHolder getFlutterPluginRegistryIssueWorkaround() {
        return flutterPluginRegistryIssueWorkaround;
    }

    public DebugProperties getDebugProperties() {
        return debugProperties;
    }

    /**
     * The field name differs from its type; the getter returns the MapCloudSession passed to the
     * constructor.
     */
    public MapCloudSession getMapCloudWrapper() {
        return mapCloudWrapper;
    }

    public DualStateFlags getPlatformServicesWrapper() {
        return platformServicesWrapper;
    }

    public PlaybackInfo getMobileNetworkWrapper() {
        return mobileNetworkWrapper;
    }

    public PlayNetworkWrapper getPlayNetworkWrapper() {
        return playNetworkWrapper;
    }

    public TimeChangeLock getGeneralBillingStatusSingleton() {
        return generalBillingStatusSingleton;
    }

    public AppSettings3 getLicenseManagerWrapper() {
        return licenseManagerWrapper;
    }

    public ContextToggle getGeneralBillingPreferenceLauncherWrapper() {
        return generalBillingPreferenceLauncherWrapper;
    }

    public Notifier getSystemNavigator() {
        return systemNavigator;
    }

    public AnalyticsWrapper getAnalyticsWrapper() {
        return analyticsWrapper;
    }

    public Presenter2 getConfigWrapper() {
        return configWrapper;
    }

    public ChannelProvider getNavigationRepository() {
        return navigationRepository;
    }

    public ActivityActionListener getSubscriptionPurchaseWrapper() {
        return subscriptionPurchaseWrapper;
    }

    public SubscriptionPromptStore getSplashScreenControllerState() {
        return splashScreenControllerState;
    }

    public MapUpdateRecommendedRepository getMapUpdateRecommendedRepository() {
        return mapUpdateRecommendedRepository;
    }

    /**
     * A new ScreenPolicy on each call, built from the activity as it is at that moment; after
     * collection it receives null.
     */
    public ScreenPolicy policy() {
        return new ScreenPolicy(getActivity());
    }

    /**
     * Like policy, a new HomeNavigator per call from the current activity, which may be null.
     */
    public HomeNavigator homeNavigator() {
        return new HomeNavigator(getActivity());
    }

    /**
     * Not cached: two calls give two separate StartupState objects, so state set on one is not
     * seen through the other.
     */
    public StartupState startupState() {
        return new StartupState();
    }

    /**
     * A new GpsManager on each call, with nothing shared between calls through this config.
     */
    public GpsManager gpsManager() {
        return new GpsManager();
    }

    /**
     * Returns FavoriteParamsStream.getInstance rather than the analyticsWrapper field;
     * getAnalyticsWrapper is the way to reach that field.
     */
    public FavoriteParamsStream analyticsManager() {
        return FavoriteParamsStream.getInstance();
    }
}
