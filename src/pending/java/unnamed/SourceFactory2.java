/*
 * Stateless factory that passes a CityDriveScaleSetting2 provider to
 * ComponentFactory5.createMapController and rejects a null result with NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SourceFactory2 implements ObjectProvider<MapController2> {

    public static MapController2 create(Provider5<CityDriveScaleSetting2> cityDriveScaleSettingProvider) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory5.createMapController(cityDriveScaleSettingProvider));
    }
}
