package unnamed;

public final class UnlockerProvider implements ObjectProvider<Unlocker>
{
    /**
     * Creates an Unlocker for the presenter and passes it through Providers.provide.
     */
    public static Unlocker create(final ItemPresenter presenter)
    {
        return Providers.provide(FeatureFactory.createUnlocker(presenter));
    }
}
