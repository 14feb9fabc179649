/*
 * Provider with a static factory for NavigationSettingsHandler from a lifecycle owner, a settings
 * item and a ThemeViewModel; Dagger's checkNotNullFromProvides throws when the factory yields null
 * instead of returning it.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class NavigationSettingsHandlerProvider implements ObjectProvider<NavigationSettingsHandler> {

    /**
     * Builds the handler through ComponentFactory8 and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static NavigationSettingsHandler create(LifecycleOwner owner, NavigationSettingsItem item, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase21(owner, item, themeViewModel));
    }

}
