package unnamed;

import dagger.internal.Preconditions;

public final class DriveScale3DSetting2Factory implements ObjectProvider<DriveScale3DSetting2> {
    /**
     * Builds the setting through ComponentFactory5 and passes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DriveScale3DSetting2 create(PreferenceStore4 preferences, ResourceAccessor resources) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createDriveScale3DSetting(preferences, resources));
    }
}
