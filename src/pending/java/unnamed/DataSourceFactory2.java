package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class DataSourceFactory2 implements ObjectProvider<SubViewModelHolder> {
    /**
     * Builds the switch presenter through the module and wraps it with Preconditions.checkNotNullFromProvides.
     */
    public static SubViewModelHolder provide(LifecycleOwner mapHolder, PoiZoomItem adapter, VoidAction gestureManager) {
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideSwitchPresenter(mapHolder, adapter, gestureManager));
    }
}
