/*
 * Stores the given factory in the activity's viewModelFactory field, replacing any earlier value.
 */
package unnamed;

import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

public final class ActivityFieldInjector {
    public static void injectViewModelFactory(BaseAppCompatViewModelActivity instance, ControllerRef viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
