/*
 * Acts as a view model factory built on BaseModelViewModel. create builds BluetoothSettingsModel
 * from the inherited resourceProvider, repository, model and appSchedulers fields, and rejects
 * every other class. The constructor forwards its arguments to the superclass and only then checks
 * them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class SoundSettingsViewModelFactory extends BaseModelViewModel<BluetoothListener> {
    public SoundSettingsViewModelFactory(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider, NavigationActions settingsNavigator, BluetoothListener useCase) {
        super(appSchedulers, resourceProvider, settingsNavigator, useCase);
        // These checks run after the super call, so a null argument reaches the superclass before
        // the NullPointerException is thrown here.
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Requests for BluetoothSettingsModel or any supertype succeed, which keeps the unchecked
        // cast valid.
        if (modelClass.isAssignableFrom(BluetoothSettingsModel.class)) {
            ResourceAccessor resourceProvider = this.resourceProvider;
            Intrinsics.checkNotNullExpressionValue(resourceProvider, "resourceProvider");
            NavigationActions settingsNavigator = this.repository;
            Intrinsics.checkNotNullExpressionValue(settingsNavigator, "settingsNavigator");
            // model is typed ObservableProvider and is cast to BluetoothListener; any other
            // implementation throws ClassCastException.
            ObservableProvider provider = this.model;
            Intrinsics.checkNotNullExpressionValue(provider, "useCase");
            BluetoothListener useCase = (BluetoothListener)provider;
            ProviderRegistry appSchedulers = this.appSchedulers;
            Intrinsics.checkNotNullExpressionValue(appSchedulers, "appSchedulers");
            BluetoothSettingsModel model = new BluetoothSettingsModel(resourceProvider, settingsNavigator, useCase, appSchedulers);
            return (T)model;
        } else {
            throw new IllegalArgumentException("Wrong view model");
        }
    }
}
