/*
 * Supplies a CounterViewModel by passing the lifecycle owner, account item and theme view model to
 * ComponentFactory8.createUseCase04; Dagger's checkNotNullFromProvides throws if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class RouteFactory3 implements ObjectProvider<CounterViewModel> {
    public static CounterViewModel create(LifecycleOwner lifecycleOwner, RemoveMapCloudAccountItem removeAccountItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase04(lifecycleOwner, removeAccountItem, themeViewModel));
    }
}
