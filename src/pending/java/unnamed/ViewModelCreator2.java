package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelCreator2 implements ObjectProvider<ClosableStore> {

    /**
     * Builds the scheduler presenter from provider and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static ClosableStore create(ProviderRegistry provider) {
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createSchedulerPresenter(provider));
    }
}
