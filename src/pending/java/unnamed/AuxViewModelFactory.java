/*
 * Factory that builds AuxSettingsViewModel from resources, navigator, the vehicle-data setting and
 * the schedulers passed to the superclass. Requests for any other class throw.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class AuxViewModelFactory extends AbstractViewModelFactory {
    public final NavigationActions settingsNavigator;
    public final ResourceAccessor resourceProvider;
    public final IncludeVehicleDataInRoutesSetting useCase;

    public AuxViewModelFactory(ProviderRegistry appSchedulers, NavigationActions settingsNavigator,
                               ResourceAccessor resourceProvider,
                               IncludeVehicleDataInRoutesSetting useCase) {
        super(appSchedulers);
        this.settingsNavigator = settingsNavigator;
        this.resourceProvider = resourceProvider;
        this.useCase = useCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The class must be AuxSettingsViewModel or a supertype of it, which keeps the unchecked
        // cast valid.
        if (modelClass.isAssignableFrom(AuxSettingsViewModel.class)) {
            return (T)new AuxSettingsViewModel(
                    resourceProvider,
                    settingsNavigator,
                    useCase,
                    appSchedulers);
        } else {
            throw new IllegalArgumentException("Wrong view model");
        }
    }
}
