/*
 * Dagger-style static providers. get builds BluetoothSettings from the preference store and
 * resources, and provide turns those settings into a SettingItem through ComponentFactory5. Both
 * results pass through Preconditions.checkNotNullFromProvides, which throws on null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class BluetoothSettingsProvider implements ObjectProvider<SettingItem> {

    /**
     * Builds the setting item through ComponentFactory5, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static SettingItem provide(BluetoothSettings bluetoothSettings) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideBluetoothSettings(bluetoothSettings));
    }

    public static BluetoothSettings get(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(UncalledComponentProviders.createBluetoothSettings(preferenceStore, resourceAccessor));
    }
}
