/*
 * Supplies DashboardModel for dependency injection through the static create method. create passes
 * its twelve arguments, in the same order, to FeatureFactory.createDashboardModel, and the class
 * keeps no state of its own.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import dagger.internal.Preconditions;

public final class DashboardModelFactory implements ObjectProvider<DashboardModel> {

  /**
   * Builds the dashboard model from its twelve collaborators; the result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DashboardModel create(PrivacyStore privacyStore,
      VisibilityState visibilityState, PipRepository pipRepository,
      AndroidAutoService androidAutoService,
      RouteVisibilityController routeVisibilityController, CardDatabase cardDatabase,
      RouteOptionsHolder routeOptionsHolder, AppSettings appSettings,
      RouteVisibilityController2 routeVisibilityController2,
      MapaWrapperHolder mapaWrapperHolder, AppBase appBase,
      ProviderRegistry providerRegistry) {
    // If FeatureFactory returns null, this call throws a NullPointerException, so the injected
    // consumer never receives a null model.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createDashboardModel(privacyStore, visibilityState, pipRepository, androidAutoService, routeVisibilityController, cardDatabase, routeOptionsHolder, appSettings, routeVisibilityController2, mapaWrapperHolder, appBase, providerRegistry));
  }
}
