package unnamed;

import dagger.internal.Preconditions;

public final class RouteTypeFactory implements ObjectProvider<ClosableStore> {
  public static ClosableStore create(MenuModel model) {
    return Preconditions.checkNotNullFromProvides(ScreenFactories.createMenuModelPresenter(model));
  }
}
