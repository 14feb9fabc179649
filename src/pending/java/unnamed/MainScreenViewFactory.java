package unnamed;

public final class MainScreenViewFactory implements ObjectProvider<MainScreenView> {

    /**
     * The view is built from mainConfig by MapChannelFactory.Companion, through Providers.unwrap.
     */
    public static MainScreenView create(MainConfig mainConfig) {
        return Providers.unwrap(MapChannelFactory.Companion.createApplicationNavigator(mainConfig));
    }
}
