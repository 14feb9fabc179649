/*
 * ViewModel factory that builds MapScaleSetting from the stored navigator and resource provider
 * and from the inherited viewModel field. Every other requested class is rejected.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class SettingsViewModelFactory extends AbstractViewModelFactory {
    public final NavigationActions settingsNavigator;
    public final ResourceAccessor resourceProvider;

    public SettingsViewModelFactory(ProviderRegistry schedulers, NavigationActions settingsNavigator, ResourceAccessor resourceProvider) {
        super(schedulers);
        this.settingsNavigator = settingsNavigator;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes of MapScaleSetting, such as ViewModel itself,
        // so those requests also get a MapScaleSetting; unrelated classes throw.
        if (modelClass.isAssignableFrom(MapScaleSetting.class)) {
            return (T) (new MapScaleSetting(this.resourceProvider, this.viewModel, this.settingsNavigator));
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }
}
