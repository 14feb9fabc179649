/*
 * Supplies an ImageConfig from FeatureFactory.provideImageConfig for a camera state holder;
 * Dagger's check makes a null result fail.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MapObjectFactory implements ObjectProvider<ImageConfig> {
    public static ImageConfig create(CameraStateHolder cameraStateHolder) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideImageConfig(cameraStateHolder));
    }
}
