package unnamed;

public final class PreferenceItemFactory implements ObjectProvider<PreferenceItem> {
    /**
     * Returns whatever Providers.get yields for the item built from both arguments.
     */
    public static PreferenceItem create(PreferenceStore4 preferences, ResourceAccessor resourceAccessor) {
        return Providers.get(ComponentFactory5.createPreferenceItem(preferences, resourceAccessor));
    }
}
