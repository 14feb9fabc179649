package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class LifecycleViewModelFactory implements ObjectProvider<NightlyDownloadPresenter> {
    /**
     * Builds the presenter through NavigationFactory.createViewModel and wraps it with
     * Preconditions.checkNotNullFromProvides; keeps no state.
     */
    public static NightlyDownloadPresenter create(ViewModelProvider.Factory factory, NightlyUpdateErrorDialogFragment nightlyUpdateErrorDialogFragment) {
        return Preconditions.checkNotNullFromProvides(NavigationFactory.createViewModel(factory, nightlyUpdateErrorDialogFragment));
    }
}
