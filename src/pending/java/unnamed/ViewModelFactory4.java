/*
 * View-model factory that builds a RouteDistanceSoundSetting from the inherited resourceProvider,
 * repository, model and setting fields. Any other requested class throws IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory4 extends BaseModelViewModel<SoundRouteDistanceSetting> {
    public ViewModelFactory4(ProviderRegistry viewModelProvider, ResourceAccessor viewModelResourceFactory, NavigationActions result, SoundRouteDistanceSetting routeDistanceSoundSetting) {
        super(viewModelProvider, viewModelResourceFactory, result, routeDistanceSoundSetting);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches a requested supertype of RouteDistanceSoundSetting, and
        // returns a new RouteDistanceSoundSetting for it.
        if (modelClass.isAssignableFrom(RouteDistanceSoundSetting.class)) {
            return (T) new RouteDistanceSoundSetting(this.resourceProvider, this.repository, this.model, this.setting);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
