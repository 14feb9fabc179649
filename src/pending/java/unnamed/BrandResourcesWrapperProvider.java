package unnamed;

import dagger.internal.Preconditions;

public final class BrandResourcesWrapperProvider implements ObjectProvider<BrandResourcesWrapper> {

    /**
     * Takes no dependencies; each call goes through FeatureFactory and Preconditions.checkNotNullFromProvides.
     */
    public static BrandResourcesWrapper provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createBrandResourcesWrapper());
    }
}
