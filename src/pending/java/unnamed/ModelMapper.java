/*
 * Builds a LabelProvider2 from playback info and brand resources through FeatureFactory. Dagger's
 * checkNotNullFromProvides throws a NullPointerException if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelMapper implements ObjectFactory<LabelProvider2> {

    public static LabelProvider2 toModel(
            PlaybackInfo playbackInfo,
            BrandResourcesWrapper brandResources) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createLabelProvider(
                playbackInfo,
                brandResources));
    }
}
