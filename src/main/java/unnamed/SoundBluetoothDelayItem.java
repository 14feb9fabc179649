/*
 * Settings item for the Bluetooth sound delay. It passes its title and subtitle resource ids,
 * navigator, use case and schedulers to LocalizedItem, takes its position from a SettingKey
 * ordinal, and on click calls onOfflineMode on the inherited resource.
 */
package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class SoundBluetoothDelayItem extends LocalizedItem<SoundDelayUseCase> {

    public SoundBluetoothDelayItem(ResourceAccessor resourceProvider, NavigationActions settingsNavigator, SoundDelayUseCase useCase, ProviderRegistry appSchedulers) {
        super(resourceProvider, R.string.settings_sound_bluetooth_delay_title, R.string.settings_sound_bluetooth_delay_subtitle, settingsNavigator, useCase, appSchedulers);
        // These checks run after the super call, so the superclass constructor has already
        // received a null argument by the time construction fails.
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
    }

    @Override
    public int getPosition() {
        return SettingKey.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER.ordinal();
    }

    @Override
    public void onClick() {
        resource.onOfflineMode();
    }
}
