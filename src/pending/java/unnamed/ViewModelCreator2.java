package unnamed;

public final class ViewModelCreator2 implements ObjectProvider<ClosableStore> {

    /**
     * Builds the scheduler presenter from provider and passes it through Providers.of.
     */
    public static ClosableStore create(ProviderRegistry provider) {
        return Providers.of(ScreenFactories.createSchedulerPresenter(provider));
    }
}
