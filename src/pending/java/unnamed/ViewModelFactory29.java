package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory29 implements ObjectProvider<PointOptionsBarMenuViewModel> {
    /**
     * Asks the module for the view model on every call and passes it through Providers.of.
     */
    public static PointOptionsBarMenuViewModel create(ViewModelProvider.Factory factory, PointOptionsBarMenuFragment pointOptionsBarMenuFragment) {
        return Providers.of(PointOptionsBarMenuModule.provideViewModel(factory, pointOptionsBarMenuFragment));
    }
}
