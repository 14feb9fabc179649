package unnamed;

public final class NavigationServiceFromFirstCommandProvider implements Provider2<NavigationService> {
    public static NavigationService provide(FirstCommandPreference preference) {
        // Static factory; the SettingsModule service goes through Wrappers.wrap.
        return Wrappers.wrap(SettingsModule.providerOfFirstCommandPreference(preference));
    }
}
