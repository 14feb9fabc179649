package unnamed;

public final class MapObjectFactory implements ObjectProvider<ImageConfig> {
    /**
     * Static factory; the result goes through requireProvided.
     */
    public static ImageConfig create(CameraStateHolder cameraStateHolder) {
        return ProviderPreconditions.requireProvided(FeatureFactory.provideImageConfig(cameraStateHolder));
    }
}
