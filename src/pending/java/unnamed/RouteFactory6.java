/*
 * Dagger-style factory whose static create builds the speed update presenter from five
 * dependencies through ScreenFactories. A null result from that call is rejected with an exception
 * rather than returned. The parameter named searchService has type ProviderRegistry and is passed
 * through unchanged.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import dagger.internal.Preconditions;

public final class RouteFactory6 implements ObjectProvider<ViewModel> {
   public static ViewModel create(RouteSettings routeSettings, PipRepository pipRepository, SpeedUpdateRepository speedUpdateRepository, AddressSettingsController addressSettingsController, ProviderRegistry searchService) {
      return Preconditions.checkNotNullFromProvides(ScreenFactories.createSpeedUpdatePresenter(routeSettings, pipRepository, speedUpdateRepository, addressSettingsController, searchService));
   }
}
