package unnamed;

import dagger.internal.Preconditions;

public final class QuirkConverter implements ObjectProvider<AfRegionMapper> {
    /**
     * Wraps the mapper built from the quirk in a provider through Preconditions.checkNotNullFromProvides.
     */
    public static AfRegionMapper convert(androidx.camera.camera2.compat.quirk.CameraQuirks quirk) {
        return Preconditions.checkNotNullFromProvides(AfRegionMapper.Holder.INSTANCE.fromQuirk(quirk));
    }
}
