package unnamed;

import dagger.internal.Preconditions;

public final class PreferenceItemFactory implements ObjectProvider<PreferenceItem> {
    /**
     * Returns whatever Preconditions.checkNotNullFromProvides yields for the item built from both arguments.
     */
    public static PreferenceItem create(PreferenceStore4 preferences, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createPreferenceItem(preferences, resourceAccessor));
    }
}
