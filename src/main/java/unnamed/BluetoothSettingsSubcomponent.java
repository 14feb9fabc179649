/*
 * Dagger Android injector for BluetoothSettingsActivity, with the abstract Builder that Dagger
 * uses to create the subcomponent.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;

public interface BluetoothSettingsSubcomponent extends AndroidInjector<BluetoothSettingsActivity> {

  abstract class Builder extends AndroidInjector.Builder<BluetoothSettingsActivity> {
  }

}
