package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

public final class ViewModelFactory29 implements ObjectProvider<PointOptionsBarMenuViewModel> {
    /**
     * Asks the module for the view model on every call and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static PointOptionsBarMenuViewModel create(ViewModelProvider.Factory factory, PointOptionsBarMenuFragment pointOptionsBarMenuFragment) {
        return Preconditions.checkNotNullFromProvides(PointOptionsBarMenuModule.provideViewModel(factory, pointOptionsBarMenuFragment));
    }
}
