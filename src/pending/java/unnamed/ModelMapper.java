package unnamed;

public final class ModelMapper implements ObjectFactory<LabelProvider2> {

    public static LabelProvider2 toModel(
            PlaybackInfo playbackInfo,
            BrandResourcesWrapper brandResources) {
        // Builds the label provider from the playback info and brand resources, then wraps it.
        return Providers.wrap(FeatureFactory.createLabelProvider(
                playbackInfo,
                brandResources));
    }
}
