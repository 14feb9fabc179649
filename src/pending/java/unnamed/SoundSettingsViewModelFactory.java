package unnamed;

public final class SoundSettingsViewModelFactory extends BaseModelViewModel<BluetoothListener> {
    public SoundSettingsViewModelFactory(AppSchedulers appSchedulers, ResourceProvider resourceProvider, NavigationActions settingsNavigator, BluetoothListener useCase) {
        super(appSchedulers, resourceProvider, settingsNavigator, useCase);
        // These checks run after super has already received the arguments. appSchedulers is not
        // checked here.
        Preconditions2.checkNotNullParameter(resourceProvider, "resourceProvider");
        Preconditions2.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        Preconditions2.checkNotNullParameter(useCase, "useCase");
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Preconditions2.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts BluetoothSettingsModel and any of its supertypes, so requesting
        // a base class also yields this model.
        if (modelClass.isAssignableFrom(BluetoothSettingsModel.class)) {
            ResourceProvider resourceProvider = this.resourceProvider;
            Preconditions2.checkNotNullExpressionValue(resourceProvider, "resourceProvider");
            NavigationActions settingsNavigator = this.repository;
            Preconditions2.checkNotNullExpressionValue(settingsNavigator, "settingsNavigator");
            ObservableProvider provider = this.model;
            Preconditions2.checkNotNullExpressionValue(provider, "useCase");
            // The use case is held as ObservableProvider. This cast throws ClassCastException if
            // it is not a BluetoothListener.
            BluetoothListener useCase = (BluetoothListener)provider;
            AppSchedulers appSchedulers = this.appSchedulers;
            Preconditions2.checkNotNullExpressionValue(appSchedulers, "appSchedulers");
            // The argument order differs from this constructor's: appSchedulers goes last here.
            BluetoothSettingsModel model = new BluetoothSettingsModel(resourceProvider, settingsNavigator, useCase, appSchedulers);
            return (T)model;
        } else {
            throw new IllegalArgumentException("Wrong view model");
        }
    }
}
