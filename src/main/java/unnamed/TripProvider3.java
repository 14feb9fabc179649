package unnamed;

import dagger.internal.Preconditions;

public final class TripProvider3 implements ObjectProvider<Auto3dSwitchSetting> {
    public static Auto3dSwitchSetting create(PreferenceStore4 navigationProvider, ResourceAccessor resourceProvider, OutlineSettingsSink outlineSettingsProvider) {
        // Creates the auto 3D switch setting and passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createAuto3dSwitchSetting(navigationProvider, resourceProvider, outlineSettingsProvider));
    }
}
