package unnamed;

import dagger.internal.Preconditions;

public final class MainScreenViewProvider implements ObjectProvider<MainScreenView> {

    /**
     * The navigator from ChannelFactory2 passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static MainScreenView create(MainConfig context) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createApplicationNavigator(context));
    }
}
