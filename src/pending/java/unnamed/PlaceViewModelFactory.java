/*
 * Creates view models for one type only. create accepts only classes that CompassSettingsItem can
 * be assigned to, and builds one from the inherited resource provider, repository, model and
 * navigation actions. Any other class throws IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class PlaceViewModelFactory extends BaseModelViewModel<PlaceArgs> {


    public PlaceViewModelFactory(ProviderRegistry registry, ResourceAccessor accessor,
                                 NavigationActions navigation, PlaceArgs model) {
        super(registry, accessor, navigation, model);
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(CompassSettingsItem.class)) {
            throw new IllegalArgumentException("Wrong view model");
        }
        return (T) new CompassSettingsItem(resourceProvider, repository, model, navigationActions);
    }
}
