package unnamed;

public final class ImageChannelFactory implements ObjectProvider<PlaceArgs> {
    public ImageChannelFactory() {
    }

    public static PlaceArgs create(ImageConfig imageConfig, PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        // The created args go through Providers.checkNotNull; no state is kept between calls.
        return Providers.checkNotNull(ComponentFactory5.createPlaceArgs(imageConfig, preferenceStore, resourceAccessor));
    }

}
