package unnamed;

import dagger.internal.Preconditions;

public final class PresenterResourceConverter implements ProviderFactory<ItemPresenter>
{
    public static ItemPresenter convert(final PresenterModule module, final UnitsModeSource unitsModeSource) {
        // Creates the item presenter from the module and units source, passed through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createItemPresenter(module, unitsModeSource));
    }
}
