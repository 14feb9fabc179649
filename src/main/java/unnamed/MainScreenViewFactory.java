package unnamed;

import dagger.internal.Preconditions;

public final class MainScreenViewFactory implements ObjectProvider<SearchNavigator> {

    /**
     * The view is built from mainConfig by MapChannelFactory.Companion, through Preconditions.checkNotNullFromProvides.
     */
    public static SearchNavigator create(MainConfig mainConfig) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createApplicationNavigator(mainConfig));
    }
}
