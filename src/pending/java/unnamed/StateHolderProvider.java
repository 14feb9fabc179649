package unnamed;

public final class StateHolderProvider implements ObjectProvider<StateHolder> {
    /**
     * The factory result passes through Providers.nonNull before it is returned.
     */
    public static StateHolder provide() {
        return Providers.nonNull(FeatureFactory.createStateHolder());
    }
}
