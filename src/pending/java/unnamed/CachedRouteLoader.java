package unnamed;

public class CachedRouteLoader extends BaseViewModel {
    public CachedRouteLoader(LifecycleHost lifecycleHost, CitySpeedLimitItem value, ThemeViewModel themeViewModel) {
        super(lifecycleHost, value, themeViewModel);
    }
}
