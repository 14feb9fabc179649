package unnamed;

public final class FinishStoreActivityHandlerFactory implements ObjectProvider<FinishStoreActivityHandler> {
    /**
     * Builds the handler from the toggle through FeatureFactory, then Providers.of.
     */
    public static FinishStoreActivityHandler create(BooleanToggle flag) {
        return Providers.of(FeatureFactory.createFinishStoreActivityHandler(flag));
    }
}
