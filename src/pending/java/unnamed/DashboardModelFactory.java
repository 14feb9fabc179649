package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AndroidAutoService;

public final class DashboardModelFactory implements ObjectProvider<DashboardModel> {

  /**
   * Builds the dashboard model from its twelve collaborators; the result passes through
   * Providers.checkNotNull before it is returned.
   */
  public static DashboardModel create(PrivacyStore privacyStore,
      VisibilityState visibilityState, PipRepository pipRepository,
      AndroidAutoService androidAutoService,
      RouteVisibilityController routeVisibilityController, CardDatabase cardDatabase,
      RouteOptionsHolder routeOptionsHolder, AppSettings appSettings,
      RouteVisibilityController2 routeVisibilityController2,
      MapaWrapperHolder mapaWrapperHolder, AppBase appBase,
      ProviderRegistry providerRegistry) {
    return Providers.checkNotNull(FeatureFactory.createDashboardModel(privacyStore, visibilityState, pipRepository, androidAutoService, routeVisibilityController, cardDatabase, routeOptionsHolder, appSettings, routeVisibilityController2, mapaWrapperHolder, appBase, providerRegistry));
  }
}
