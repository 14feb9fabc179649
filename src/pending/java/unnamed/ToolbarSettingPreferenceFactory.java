package unnamed;

public final class ToolbarSettingPreferenceFactory implements ObjectProvider<ToolbarSettingPreference> {
    public static ToolbarSettingPreference create(PreferenceStore4 activity, ResourceAccessor resourceAccessor)
    {
        // Delegates creation to ComponentFactory5, then passes the result through Providers.wrap.
        return Providers.wrap(ComponentFactory5.createToolbarSettingPreference(activity, resourceAccessor));
    }
}
