package unnamed;

public final class RouteTypeFactory implements ObjectProvider<ClosableStore> {
  public static ClosableStore create(MenuModel model) {
    return Providers.checkProvided(ScreenFactories.createMenuModelPresenter(model));
  }
}
