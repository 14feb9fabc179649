/*
 * Provides a view model by calling ViewModelModule.createAutoMapaUpdatePresenter and passing the
 * result through ProvisionChecks.wrapInstance.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ViewModelProviderFactory2 implements ObjectProvider<ViewModel> {

  /**
   * All ten dependencies are passed straight through in the same order, so reordering the
   * parameters here must match the module method.
   */
  public static ViewModel provideViewModel(AutoMapaWrapper autoMapaWrapper,
      AppSettings3 appSettings, StringCallback2 connectivityProvider,
      ResourceAccessor resourceAccessor, TrafficRepository trafficRepository,
      EditionUseCase editionUseCase, PreferenceStore4 preferenceStore, MapEngine mapEngine,
      Presenter2 bestRouteRepository, ProviderRegistry viewModelProvider) {
    return ProvisionChecks.wrapInstance(ViewModelModule.createAutoMapaUpdatePresenter(autoMapaWrapper, appSettings,
        connectivityProvider, resourceAccessor, trafficRepository, editionUseCase,
        preferenceStore, mapEngine, bestRouteRepository, viewModelProvider));
  }
}
