package unnamed;

import dagger.internal.Preconditions;

/**
 * Provider hook that builds a LimitsToggle and passes it through Preconditions.checkNotNullFromProvides.
 */
public final class NavigationResultFactory implements ObjectProvider<LimitsToggle> {
    public static LimitsToggle create(ToggleHost owner, HighwaySpeedItem highwaySpeedItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createLimitsToggle(owner, highwaySpeedItem, themeViewModel));
    }
}
