package unnamed;

public final class OptionsProvider implements ObjectProvider<Options>
{
    /**
     * Builds Options from preferences and resources and passes them through Providers.provide.
     */
    public static Options create(final PreferenceStore4 preferences, final ResourceAccessor resourceAccessor)
    {
        return Providers.provide(ComponentFactory5.createOptions(preferences, resourceAccessor));
    }
}
