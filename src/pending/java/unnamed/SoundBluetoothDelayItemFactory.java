package unnamed;

import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;

public final class SoundBluetoothDelayItemFactory implements ObjectProvider<SoundBluetoothDelayItem> {
  /**
   * The item is obtained from BluetoothViewModels for this activity and passed through
   * Providers.checkNotNull.
   */
  public static SoundBluetoothDelayItem create(BluetoothSettingsActivity activity,
      SoundSettingsViewModelFactory viewModelFactory) {
    return Providers.checkNotNull(BluetoothViewModels.obtainSettingsModel(activity, viewModelFactory));
  }
}
