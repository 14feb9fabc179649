package unnamed;

import dagger.internal.Preconditions;

public final class DefaultComponentFactory implements ObjectProvider<ConfigFlags> {

    /**
     * Obtains ConfigFlags from FeatureFactory and returns it after Preconditions.checkNotNullFromProvides.
     */
    public static ConfigFlags create() {
        ConfigFlags instance = FeatureFactory.createConfigFlags();
        ConfigFlags configFlags = Preconditions.checkNotNullFromProvides(instance);
        return configFlags;
    }
}
