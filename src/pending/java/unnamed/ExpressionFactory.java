package unnamed;

public final class ExpressionFactory implements ObjectProvider<RoadDirtySettingPreference> {
    /**
     * Builds the preference from the three collaborators, then returns it through Providers.wrap.
     */
    public static RoadDirtySettingPreference create(PreferenceStore4 preferences, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
        return Providers.wrap(ComponentFactory5.createRoadDirtySettingPreference(preferences, resourceAccessor, navigationCallback));
    }
}
