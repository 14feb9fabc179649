package unnamed;

import dagger.internal.Preconditions;

public final class SimpleComponentFactory implements ObjectProvider<MainScreenView> {
     public static MainScreenView create(MainConfig dataSetup) {
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.createApplicationNavigator(dataSetup));
    }
}
