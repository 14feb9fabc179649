package unnamed;

import dagger.internal.Preconditions;

public final class MainScreenViewProvider implements ObjectProvider<SearchNavigator> {

    /**
     * The navigator from ChannelFactory2 passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static SearchNavigator create(MainConfig context) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createApplicationNavigator(context));
    }
}
