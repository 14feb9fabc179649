/*
 * A static provider that builds the POI scale provider from the drive scale setting and rejects a
 * null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PoiViewModelFactory implements ObjectProvider<PoiScaleProvider> {
    public static PoiScaleProvider create(PoiDriveScaleSetting poiDriveScaleSetting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfPoiScale(poiDriveScaleSetting));
    }
}
