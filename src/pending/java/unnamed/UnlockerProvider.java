package unnamed;

import dagger.internal.Preconditions;

public final class UnlockerProvider implements ObjectProvider<Unlocker>
{
    /**
     * Creates an Unlocker for the presenter and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static Unlocker create(final ItemPresenter presenter)
    {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createUnlocker(presenter));
    }
}
