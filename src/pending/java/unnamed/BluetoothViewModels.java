/*
 * Static factories that wire the Bluetooth sound settings screen: they construct the navigator,
 * the two factories and the themed lifecycle helpers, and fetch view models through
 * ViewModelProvider on the activity. The factory from createStore feeds obtainSettingsModel, and
 * the object from createAdapter feeds obtainSelectionModel.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import androidx.lifecycle.LifecycleOwner;

public abstract class BluetoothViewModels {

    public static ThemedLifecycleViewModel createHandler(LifecycleOwner viewModelStoreOwner, BluetoothUseSetting vehicleIndicatorsSetting, ThemeViewModel themedViewModel) {
        return new ThemedLifecycleViewModel(viewModelStoreOwner, vehicleIndicatorsSetting, themedViewModel);
    }

    public static BluetoothPreferences createNavigator(LifecycleOwner viewModelStoreOwner, SoundBluetoothDelayItem soundBtViewModel, ThemeViewModel themedViewModel) {
        return new BluetoothPreferences(viewModelStoreOwner, soundBtViewModel, themedViewModel);
    }

    public static SoundSettingsViewModelFactory createStore(ResourceAccessor resourceAccessor, NavigationActions settingsNavigator, SoundDelayUseCase soundDelay, ProviderRegistry serviceProvideImpl) {

        // The registry goes first in the constructor, unlike its last position in this method's
        // parameters.
        return new SoundSettingsViewModelFactory(serviceProvideImpl, resourceAccessor, settingsNavigator, soundDelay);
    }

    public static NavigationActions createController(BluetoothSettingsActivity activity, ResourceAccessor resourceAccessor, MapCloudSession settingsSetting) {
        return new SettingsNavigatorImpl(activity, resourceAccessor, settingsSetting);
    }

    public static SoundBluetoothDelayItem obtainSettingsModel(BluetoothSettingsActivity activity, SoundSettingsViewModelFactory store) {
        // ViewModelProvider returns the view model already held in the activity's store when there
        // is one, so the factory is consulted only the first time for that activity.
        return new ViewModelProvider(activity, store).get(SoundBluetoothDelayItem.class);
    }

    public static BluetoothAdapterViewModel createAdapter(ResourceAccessor resourceAccessor, NavigationActions rerouteDirectionDialogLauncher, BluetoothSettings bluetoothAccessor, ProviderRegistry serviceProvideImpl) {

        // As in createStore, the registry is moved to the first constructor argument.
        return new BluetoothAdapterViewModel(serviceProvideImpl, resourceAccessor, rerouteDirectionDialogLauncher, bluetoothAccessor);
    }

    public static BluetoothUseSetting obtainSelectionModel(BluetoothSettingsActivity activity, BluetoothAdapterViewModel vm) {

        // The adapter view model serves as the factory here, so it must implement
        // ViewModelProvider.Factory for this constructor to apply.
        return new ViewModelProvider(activity, vm).get(BluetoothUseSetting.class);
    }
}
