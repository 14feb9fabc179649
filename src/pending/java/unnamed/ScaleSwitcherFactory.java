package unnamed;

import dagger.internal.Preconditions;

public final class ScaleSwitcherFactory implements ObjectProvider<ScaleSwitcher> {

    /**
     * Builds the scale switcher from its four dependencies, then returns it through Preconditions.checkNotNullFromProvides.
     */
    public static ScaleSwitcher create(ProviderRegistry diRepository, ResourceAccessor diSessionInfo, CityDriveScaleSetting2 diPrefs, NavigationActions diNavigation) {
        return Preconditions.checkNotNullFromProvides(MapScaleViewModels.createScaleSwitcher(diRepository, diSessionInfo, diPrefs, diNavigation));
    }
}
