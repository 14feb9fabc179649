package unnamed;

import pl.galnovex.automapa.R;

public class ObstacleSettingsViewModel extends LocalizedItem<PhysicalObstaclesSettingItem> {
    public ObstacleSettingsViewModel(final ResourceAccessor resource, NavigationActions bluetoothController, final PhysicalObstaclesSettingItem setting
            , PrivilegedTruckSetting privilegedTruckSetting, ProviderRegistry appSchedulers) {
        super(resource, R.string.settings_vehicle_data_physical_obstacles_title,
                R.string.settings_vehicle_data_physical_obstacles_subtitle, bluetoothController, setting, appSchedulers);
        // Every emission of the privileged truck setting enables or disables the row. The entry must
        // be a BaseEntry, or the cast fails; text other than "true" in any case gives false.
        addDisposable(privilegedTruckSetting.getFlow()
                .subscribe(this::selectSilently));
    }

    @Override
    public int getPosition() {
        // The position comes from the enum ordinal, so reordering SettingKey moves this item.
        return SettingKey.VEHICLE_DATA_IGNORE_BLOCKADE.ordinal();
    }

    private void selectSilently(final NamedItem2 entry) throws Exception {
        enabled.setValue(Boolean.parseBoolean(((BaseEntry) entry).getValue()));
    }

    @Override
    public void onClick() {
        resource.onVoiceCommand();
    }
}
