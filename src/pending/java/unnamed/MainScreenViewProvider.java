package unnamed;

public final class MainScreenViewProvider implements ObjectProvider<MainScreenView> {

    /**
     * The navigator from ChannelFactory2 passes through Providers.checkNotNull before it is
     * returned.
     */
    public static MainScreenView create(MainConfig context) {
        return Providers.checkNotNull(ChannelFactory2.createApplicationNavigator(context));
    }
}
