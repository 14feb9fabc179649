package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;

public final class RouteProvider4 implements ObjectProvider<ViewModel> {
  public static ViewModel provide(MapViewModel mapViewModel) {
    // Passes the config presenter built for this map view model through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ScreenFactories.createConfigPresenter(mapViewModel));
  }
}
