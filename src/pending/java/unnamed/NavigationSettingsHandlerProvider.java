package unnamed;

import dagger.internal.Preconditions;

public final class NavigationSettingsHandlerProvider implements ObjectProvider<NavigationSettingsHandler> {

    /**
     * Builds the handler through ComponentFactory8 and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static NavigationSettingsHandler create(jLg owner, NavigationSettingsItem item, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase21(owner, item, themeViewModel));
    }

}
