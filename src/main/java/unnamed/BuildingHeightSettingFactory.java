/*
 * Builds the building-height setting by delegating to ComponentFactory5; Dagger's
 * checkNotNullFromProvides throws on a null result rather than returning it.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class BuildingHeightSettingFactory implements ObjectProvider<BuildingHeightSetting> {
    public static BuildingHeightSetting create(PreferenceStore4 prefs, ResourceAccessor resources, AutoMapaWrapper wrapper) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createBuildingHeightSetting(prefs, resources, wrapper));
    }
}
