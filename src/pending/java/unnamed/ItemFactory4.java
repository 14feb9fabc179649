/*
 * Supplies a CounterViewModel by delegating to ViewModelFactories, and Dagger's
 * checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ItemFactory4 implements ObjectProvider<CounterViewModel> {

    public static CounterViewModel create(LifecycleOwner lifecycleOwner, RemoveMapCloudAccountItem removeMapCloudAccountItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories.createCounterViewModel(lifecycleOwner, removeMapCloudAccountItem, themeViewModel));
    }
}
