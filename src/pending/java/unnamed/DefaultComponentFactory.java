package unnamed;

public final class DefaultComponentFactory implements ObjectProvider<ConfigFlags> {

    /**
     * Obtains ConfigFlags from FeatureFactory and returns it after Qmu.instanceof__3.
     */
    public static ConfigFlags create() {
        ConfigFlags instance = FeatureFactory.createConfigFlags();
        ConfigFlags configFlags = Qmu.instanceof__3(instance);
        return configFlags;
    }
}
