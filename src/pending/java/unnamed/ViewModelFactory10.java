/*
 * Builds a TruckVehicleDataItem from the inherited fields when the requested class allows it. Any
 * other class throws IllegalArgumentException.
 */
package unnamed;

public class ViewModelFactory10 extends BaseModelViewModel<TruckSettingPreference> {

    public ViewModelFactory10(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider, NavigationActions bluetoothController, TruckSettingPreference options) {
        super(appSchedulers, resourceProvider, bluetoothController, options);
    }

    @Override
    public <T extends BaseViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches a request for any supertype of TruckVehicleDataItem, which
        // then receives a TruckVehicleDataItem.
        if (modelClass.isAssignableFrom(TruckVehicleDataItem.class)) {
            return (T) new TruckVehicleDataItem(model, appSchedulerProvider, repository, viewModelProvider);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
