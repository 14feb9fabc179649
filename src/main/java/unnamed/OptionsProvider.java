package unnamed;

import dagger.internal.Preconditions;

public final class OptionsProvider implements ObjectProvider<Options>
{
    /**
     * Builds Options from preferences and resources and passes them through Preconditions.checkNotNullFromProvides.
     */
    public static Options create(final PreferenceStore4 preferences, final ResourceAccessor resourceAccessor)
    {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createOptions(preferences, resourceAccessor));
    }
}
