package unnamed;

public final class NavigationServiceFromRouteDistanceProvider implements Provider2<NavigationService> {
    public static NavigationService provide(SoundRouteDistanceSetting setting) {
        // Static factory; the SettingsModule service goes through Wrappers.wrap.
        return Wrappers.wrap(SettingsModule.providerOfRouteDistanceSetting(setting));
    }
}
