package unnamed;

import dagger.internal.Preconditions;

public final class MainDispatcherProvider implements ObjectProvider<MainController> {

    /**
     * Takes the main controller from FeatureFactory and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static MainController provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.getMainController());
    }
}
