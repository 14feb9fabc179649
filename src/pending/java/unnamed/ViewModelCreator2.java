package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;

public final class ViewModelCreator2 implements ObjectProvider<ViewModel> {

    /**
     * Builds the scheduler presenter from provider and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModel create(ProviderRegistry provider) {
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createSchedulerPresenter(provider));
    }
}
