package unnamed;

public final class PresenterResourceConverter implements ProviderFactory<ItemPresenter>
{
    public static ItemPresenter convert(final PresenterModule module, final UnitsModeSource unitsModeSource) {
        // Creates the item presenter from the module and units source, passed through
        // Providers.wrap.
        return Providers.wrap(FeatureFactory.createItemPresenter(module, unitsModeSource));
    }
}
