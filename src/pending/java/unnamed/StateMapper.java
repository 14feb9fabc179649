package unnamed;

public final class StateMapper implements ObjectProvider<StateModel> {
    /**
     * Calls provideState on every call with no caching, returning the result through
     * Providers.checkNotNull.
     */
    public static StateModel provide(final StateModule stateModule) {
        return Providers.checkNotNull(stateModule.provideState());
    }
}
