/*
 * Final sound-message settings row that resolves its title and subtitle from resources, feeds
 * DistanceIntervalUseCase to ClickableOptionWithItemsViewModel as the item source, and forwards
 * clicks to the navigator it keeps. Unlike the neighbouring sound rows, it extends the plain
 * options superclass, so it stores the navigator itself instead of using an inherited option
 * field.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.DistanceIntervalUseCase;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public final class DistanceIntervalSettingViewModel extends ClickableOptionWithItemsViewModel {

    /**
     * Needed because this superclass takes no navigator; onClick is its only reader.
     */
    private final NavigationActions navigator;

    public DistanceIntervalSettingViewModel(
            final ResourceAccessor resourceProvider,
            final NavigationActions settingsNavigator,
            final DistanceIntervalUseCase useCase,
            final ProviderRegistry appSchedulers) {

        super(
                resourceProvider.getString(R.string.settings_sound_active_command_distance_interval_title),
                resourceProvider.getString(R.string.settings_sound_active_command_distance_interval_subtitle),
                useCase,
                appSchedulers
        );

        this.navigator = settingsNavigator;
    }

    /**
     * Plain ordinal with no offset. Moving SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL in SettingsOrder
     * changes this id.
     */
    @Override
    public int getPosition() {
        return SettingsOrder.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL.ordinal();
    }

    @Override
    public void onClick() {
        navigator.onPackageInstalled();
    }
}
