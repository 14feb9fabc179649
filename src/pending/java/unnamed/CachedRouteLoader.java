package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class CachedRouteLoader extends BaseViewModel {
    public CachedRouteLoader(LifecycleOwner lifecycleHost, CitySpeedLimitItem value, ThemeViewModel themeViewModel) {
        super(lifecycleHost, value, themeViewModel);
    }
}
