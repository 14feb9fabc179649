package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the vehicle data page that opens the speed limits page; usable only while vehicle data is included in routes.
 */
public class AuxViewModel extends BaseStateViewModel {
    public final NavigationActions settingsNavigator;

    public AuxViewModel(ResourceAccessor resourceProvider, NavigationActions settingsNavigator, IncludeVehicleDataInRoutesSetting useCase, ProviderRegistry appSchedulers) {
        super(resourceProvider.getString(R.string.settings_vehicle_data_speed_limits_title), appSchedulers);
        this.settingsNavigator = settingsNavigator;
        enabled.postValue(useCase.readBoolean());
        addDisposable(useCase.getFlow().subscribe(item -> enabled.postValue(useCase.readBoolean())));
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS.ordinal();
    }

    @Override
    public void onClick() {
        settingsNavigator.onPrivateMode();
    }
}
