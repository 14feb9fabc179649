package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class VisibilityElementHelperProvider implements ObjectProvider<VisibilityElementHelper> {
    /**
     * Creates a new helper from the given dependencies on each call and passes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static VisibilityElementHelper create(LifecycleOwner lifecycleOwner, VisibilityPrefs visibilityPrefs, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.createVisibilityElementHelper(lifecycleOwner, visibilityPrefs, themeViewModel));
    }
}
