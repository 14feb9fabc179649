package unnamed;

/**
 * Provider hook that builds a LimitsToggle and passes it through Providers.wrap.
 */
public final class NavigationResultFactory implements ObjectProvider<LimitsToggle> {
    public static LimitsToggle create(ToggleHost owner, HighwaySpeedItem highwaySpeedItem, ThemeViewModel themeViewModel) {
        return Providers.wrap(ViewModelFactories2.createLimitsToggle(owner, highwaySpeedItem, themeViewModel));
    }
}
