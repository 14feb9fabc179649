package unnamed;

public final class ScaleSwitcherFactory implements ObjectProvider<ScaleSwitcher> {

    /**
     * Builds the scale switcher from its four dependencies, then returns it through Providers.get.
     */
    public static ScaleSwitcher create(ProviderRegistry diRepository, ResourceAccessor diSessionInfo, CityDriveScaleSetting2 diPrefs, NavigationActions diNavigation) {
        return Providers.get(MapScaleViewModels.createScaleSwitcher(diRepository, diSessionInfo, diPrefs, diNavigation));
    }
}
