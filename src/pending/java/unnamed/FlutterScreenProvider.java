/*
 * Supplies a NavigationConfig2 built by ChannelFactory.createApplicationState from the activity,
 * repositories, platform wrappers, billing and licensing helpers, analytics and prompt state it
 * receives. create is the only method and keeps no state, so every call builds a new result from
 * the given dependencies.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.util.DebugProperties;
import dagger.internal.Preconditions;

public final class FlutterScreenProvider implements Provider2<NavigationConfig2> {

  /**
   * Passes all nineteen dependencies unchanged to ChannelFactory.createApplicationState and
   * returns the result through Preconditions.checkNotNullFromProvides. The argument order must match that method's
   * parameters.
   */
  public static NavigationConfig2 create(
      AMFlutterOnlyOneFragmentActivity aActivity,
      AppNavigationRepository aApplicationRepository,
      FlutterNavigator aNavigationChannel,
      FlutterPluginRegistry aPluginRegistryWrapper,
      DebugProperties aDebugPropertiesWrapper,
      OptionsStore aOptionsStoreWrapper,
      DualStateFlags aPlatformServicesWrapper,
      MobileNetworkWrapper aMobileNetworkWrapper,
      PlayNetworkWrapper aPlayNetworkWrapper,
      TimeChangeLock aBillingStatusProvider,
      LicenseManagerWrapper aLicenseManagerWrapper,
      ContextToggle aPreferenceLauncher,
      Notifier aSystemNavigator,
      AnalyticsWrapper aAnalyticsWrapper,
      Presenter2 aConfigWrapper,
      ChannelProvider aProvider,
      SubscriptionPurchaseWrapper aSubscriptionPurchaseWrapper,
      SubscriptionPromptStore aSplashScreenControllerState,
      MapUpdateRecommendedRepository aMapUpdateRepository) {
    // If createApplicationState returns null, checkNotNullFromProvides throws a
    // NullPointerException here instead of handing null to callers.
    return Preconditions.checkNotNullFromProvides(ChannelFactory.createApplicationState(aActivity, aApplicationRepository, aNavigationChannel, aPluginRegistryWrapper, aDebugPropertiesWrapper, aOptionsStoreWrapper, aPlatformServicesWrapper, aMobileNetworkWrapper, aPlayNetworkWrapper, aBillingStatusProvider, aLicenseManagerWrapper, aPreferenceLauncher, aSystemNavigator, aAnalyticsWrapper, aConfigWrapper, aProvider, aSubscriptionPurchaseWrapper, aSplashScreenControllerState, aMapUpdateRepository));
  }
}
