package unnamed;

import dagger.internal.Preconditions;

public final class ContextProvider3 implements ObjectProvider<MapEngine> {
    /**
     * Builds the map engine from the given settings and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static MapEngine provide(AppSettings3 appSettings3) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapEngine(appSettings3));
    }
}
