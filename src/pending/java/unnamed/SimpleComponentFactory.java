package unnamed;

public final class SimpleComponentFactory implements ObjectProvider<MainScreenView> {
     public static MainScreenView create(MainConfig dataSetup) {
        return Providers.provide(ChannelRegistry.createApplicationNavigator(dataSetup));
    }
}
