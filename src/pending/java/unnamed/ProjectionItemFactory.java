/*
 * Provider factory for the toggle detail view model, built from a lifecycle owner, a toggle
 * setting and the theme view model. A null result throws instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ProjectionItemFactory implements ObjectProvider<DetailViewModel> {
    public static DetailViewModel create(LifecycleOwner lifecycleOwner, ToggleSetting toggleSetting, ThemeViewModel themeViewModel) {
        // Delegates to AutomaticFunctionsModule.provideToggleHolder and returns the result through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideToggleHolder(lifecycleOwner, toggleSetting, themeViewModel));
    }
}
