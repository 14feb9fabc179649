package unnamed;

public final class SettingsViewModelFactory9 extends ViewModelBase {

    public final ResourceProvider resourceProvider;
    public final BluetoothController settingsNavigator;

    public final int viewModelType;

    public SettingsViewModelFactory9(AppSchedulers appSchedulers,
                                     ResourceProvider resourceProvider,
                                     BluetoothController settingsNavigator,
                                     int viewModelType) {
        // The base class receives appSchedulers before the null check below; create() later reads
        // it from there.
        super(appSchedulers);
        Preconditions2.checkNotNullParameter(appSchedulers, "appSchedulers");
        Preconditions2.checkNotNullParameter(resourceProvider, "resourceProvider");
        Preconditions2.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        this.resourceProvider = resourceProvider;
        this.settingsNavigator = settingsNavigator;
        this.viewModelType = viewModelType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only SettingsDefaultsItem can be built. Any class it is assignable to, such as ViewModel
        // itself, gets one; any other class throws.
        Preconditions2.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(SettingsDefaultsItem.class)) {
            // viewModelType is passed through unchanged.
            return (T) new SettingsDefaultsItem(resourceProvider, appSchedulers, settingsNavigator, viewModelType);
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }
}
