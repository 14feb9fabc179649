package unnamed;

import dagger.internal.Preconditions;

public final class ResultConverter7 implements ObjectProvider<AutoDeleteWhenFinishSetting> {
    /**
     * Creates the auto-delete setting from preferences and resources, wrapped by
     * Preconditions.checkNotNullFromProvides.
     */
    public static AutoDeleteWhenFinishSetting convert(PreferenceStore4 preferenceStore, ResourceAccessor contextModule) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createAutoDeleteSetting(preferenceStore, contextModule));
    }
}
