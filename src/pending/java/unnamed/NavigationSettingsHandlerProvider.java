package unnamed;

public final class NavigationSettingsHandlerProvider implements ObjectProvider<NavigationSettingsHandler> {

    /**
     * Builds the handler through ComponentFactory8 and returns it through Providers.provide.
     */
    public static NavigationSettingsHandler create(jLg owner, NavigationSettingsItem item, ThemeViewModel themeViewModel) {
        return Providers.provide(ComponentFactory8.createUseCase21(owner, item, themeViewModel));
    }

}
