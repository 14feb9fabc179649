package unnamed;

public final class BrandResourcesWrapperProvider implements ObjectProvider<BrandResourcesWrapper> {

    /**
     * Takes no dependencies; each call goes through FeatureFactory and Providers.of.
     */
    public static BrandResourcesWrapper provide() {
        return Providers.of(FeatureFactory.createBrandResourcesWrapper());
    }
}
