package unnamed;

import dagger.internal.Preconditions;

public final class ToolbarSettingPreferenceFactory implements ObjectProvider<ToolbarSettingPreference> {
    public static ToolbarSettingPreference create(PreferenceStore4 activity, ResourceAccessor resourceAccessor)
    {
        // Delegates creation to ComponentFactory5, then passes the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createToolbarSettingPreference(activity, resourceAccessor));
    }
}
