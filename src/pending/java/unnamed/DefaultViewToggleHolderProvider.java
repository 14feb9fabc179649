package unnamed;

/**
 * Builds the holder through FeatureFactory, passing the result through Providers.wrap.
 */
public final class DefaultViewToggleHolderProvider implements ObjectProvider<ViewToggleHolder> {
    public static ViewToggleHolder create() {
        return Providers.wrap(FeatureFactory.createViewToggleHolder());
    }
}
