package unnamed;

/**
 * Row of the privileged truck (favoured passage) option; checked while the vehicle is a truck.
 */
public class TruckPassageViewModel extends BasePresenter<TruckPrivilegedSetting> {

    public TruckPassageViewModel(String title, String subtitle, TruckPrivilegedSetting setting, TruckSettingPreference truckSetting, ProviderRegistry providerRegistry) {
        super(title, subtitle, setting, truckSetting, providerRegistry);
    }

    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_TRUCK_PARAMS_PRIVILEGED_TRUCK.ordinal();
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public void onClick() {
        callback.showPrivilegedTruckSettings();
    }
}
