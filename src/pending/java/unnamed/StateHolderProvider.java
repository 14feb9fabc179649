package unnamed;

import dagger.internal.Preconditions;

public final class StateHolderProvider implements ObjectProvider<StateHolder> {
    /**
     * The factory result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static StateHolder provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createStateHolder());
    }
}
