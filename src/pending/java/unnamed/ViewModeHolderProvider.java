package unnamed;

public final class ViewModeHolderProvider implements ObjectProvider<ViewModeHolder> {
    public static ViewModeHolder provide() {
        // The factory result passes through Providers.nonNull before it is returned.
        return Providers.nonNull(FeatureFactory.createViewModeHolder());
    }
}
