/*
 * Provider for the Bluetooth sound settings item, built from the settings activity and the item
 * factory; a null result raises an exception instead of being returned.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsProvider4 implements ObjectProvider<BluetoothSoundSettingsItem> {
    /**
     * Delegates to Builder.getViewModel19, then passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static BluetoothSoundSettingsItem provide(SettingsActivity settingsActivity, BluetoothSoundItemFactory factory) {
        return Preconditions.checkNotNullFromProvides(Builder.getViewModel19(settingsActivity, factory));
    }
}
