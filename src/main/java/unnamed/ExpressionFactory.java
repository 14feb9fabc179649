package unnamed;

import dagger.internal.Preconditions;

public final class ExpressionFactory implements ObjectProvider<RoadDirtySettingPreference> {
    /**
     * Builds the preference from the three collaborators, then returns it through Preconditions.checkNotNullFromProvides.
     */
    public static RoadDirtySettingPreference create(PreferenceStore4 preferences, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createRoadDirtySettingPreference(preferences, resourceAccessor, navigationCallback));
    }
}
