package unnamed;

import androidx.lifecycle.fcp;

public final class LifecycleViewModelFactory implements ObjectProvider<NightlyDownloadPresenter> {
    /**
     * Builds the presenter through NavigationFactory.createViewModel and wraps it with
     * Providers.wrap; keeps no state.
     */
    public static NightlyDownloadPresenter create(fcp.jnn factory, NightlyUpdateErrorDialogFragment nightlyUpdateErrorDialogFragment) {
        return Providers.wrap(NavigationFactory.createViewModel(factory, nightlyUpdateErrorDialogFragment));
    }
}
