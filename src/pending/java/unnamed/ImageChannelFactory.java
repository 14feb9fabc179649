package unnamed;

import dagger.internal.Preconditions;

public final class ImageChannelFactory implements ObjectProvider<PlaceArgs> {
    public ImageChannelFactory() {
    }

    public static PlaceArgs create(ImageConfig imageConfig, PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        // The created args go through Preconditions.checkNotNullFromProvides; no state is kept between calls.
        return Preconditions.checkNotNullFromProvides(UncalledComponentProviders.createPlaceArgs(imageConfig, preferenceStore, resourceAccessor));
    }

}
