package unnamed;

import androidx.lifecycle.fcp;

public final class RepositoryFactory2 implements ObjectProvider<MapUpdatedViewModel> {
  public static MapUpdatedViewModel get(fcp.jnn factory,
      NightlyUpdateSuccessDialog mapUpdatedFragment) {
    return Providers.provide(ViewModelObtainer.obtainViewModel(factory, mapUpdatedFragment));
  }
}
