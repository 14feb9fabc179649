package unnamed;

import dagger.internal.Preconditions;

/**
 * Creates the context via ComponentFactory5 and passes the result through Preconditions.checkNotNullFromProvides.
 */
public final class ResultConverter3 implements ObjectProvider<SettingsItemContext> {
    public static SettingsItemContext create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, OutlineSettingsSink outlineSettingsApi) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSettingsItemContext(preferenceStore, resourceAccessor, outlineSettingsApi));
    }
}
