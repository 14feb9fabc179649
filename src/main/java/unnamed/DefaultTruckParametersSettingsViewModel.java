package unnamed;

/**
 * Row of one truck parameter: the value line shows the parameter's current item and the row is
 * enabled while the vehicle is a truck. The navigator is bound after creation (bindNavigator).
 */
public abstract class DefaultTruckParametersSettingsViewModel<U extends ItemCollection & FlowProvider> extends TitledItem {

    protected NavigationActions settingsNavigator;

    public DefaultTruckParametersSettingsViewModel(final String name,
                                                   final String label,
                                                   final U data,
                                                   final TruckSettingPreference truckSetting,
                                                   final ProviderRegistry appSchedulers) {
        super(name, label, data.getCurrent().getName(), appSchedulers);
        enabled.setValue(truckSetting.isTruck());
        addDisposable(data.getFlow().subscribe(item -> title.setValue(item.getName())));
        addDisposable(truckSetting.getFlow().subscribe(item -> enabled.setValue(Boolean.parseBoolean(((BaseEntry) item).getValue()))));
    }

    public void bindNavigator(final NavigationActions settingsNavigator) {
        this.settingsNavigator = settingsNavigator;
    }
}
