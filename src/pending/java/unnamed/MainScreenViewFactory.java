package unnamed;

import dagger.internal.Preconditions;

public final class MainScreenViewFactory implements ObjectProvider<MainScreenView> {

    /**
     * The view is built from mainConfig by MapChannelFactory.Companion, through Preconditions.checkNotNullFromProvides.
     */
    public static MainScreenView create(MainConfig mainConfig) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createApplicationNavigator(mainConfig));
    }
}
