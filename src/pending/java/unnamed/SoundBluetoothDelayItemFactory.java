package unnamed;

import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import dagger.internal.Preconditions;

public final class SoundBluetoothDelayItemFactory implements ObjectProvider<SoundBluetoothDelayItem> {
  /**
   * The item is obtained from BluetoothViewModels for this activity and passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static SoundBluetoothDelayItem create(BluetoothSettingsActivity activity,
      SoundSettingsViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNullFromProvides(BluetoothViewModels.obtainSettingsModel(activity, viewModelFactory));
  }
}
