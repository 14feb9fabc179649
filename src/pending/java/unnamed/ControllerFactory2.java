/*
 * Supplies an InstallChannel through a static method that forwards fifteen collaborators,
 * including the Flutter BinaryMessenger, to InstallChannelModule.provideInstallChannel and passes
 * the result through ProvisionChecks.checkProvided before returning it.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Factory that produces {@link InstallChannel}s.
 */
public final class ControllerFactory2 implements ObjectProvider<InstallChannel> {

  public static InstallChannel proxy(MapSettings mapSettings, CustomPoi customPoi,
      StyleRegistration styleRegistration, RouteTracker routeTracker, Balancer loadBalancer,
      SessionManager sessionManager, NavigationState navigationState,
      InstallStorage installStorage, BinaryMessenger messenger,
      ServerTimeProvider serverTimeProvider, InstallNotifier installNotifier,
      DownloadQueue downloadQueue, LicenseChecker licenseChecker,
      PackageRepository packageRepository, AppPreferences appPreferences) {
    // Arguments are forwarded in their declared order, so adding or reordering a parameter means
    // changing this signature and the module call together.
    return ProvisionChecks.checkProvided(InstallChannelModule.provideInstallChannel(mapSettings,
        customPoi, styleRegistration, routeTracker, loadBalancer, sessionManager,
        navigationState, installStorage, messenger, serverTimeProvider, installNotifier,
        downloadQueue, licenseChecker, packageRepository, appPreferences));
  }
}
