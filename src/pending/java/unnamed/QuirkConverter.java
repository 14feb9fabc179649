package unnamed;

public final class QuirkConverter implements ObjectProvider<AfRegionMapper> {
    /**
     * Wraps the mapper built from the quirk in a provider through Providers.of.
     */
    public static AfRegionMapper convert(androidx.camera.camera2.compat.quirk.gGv quirk) {
        return Providers.of(AfRegionMapper.Holder.INSTANCE.fromQuirk(quirk));
    }
}
