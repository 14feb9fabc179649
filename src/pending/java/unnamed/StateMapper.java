package unnamed;

import dagger.internal.Preconditions;

public final class StateMapper implements ObjectProvider<StateModel> {
    /**
     * Calls provideState on every call with no caching, returning the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static StateModel provide(final StateModule stateModule) {
        return Preconditions.checkNotNullFromProvides(stateModule.provideState());
    }
}
