/*
 * Shows the mute music row. Its title and subtitle strings are resolved once in the constructor, a
 * click goes to the kept listener, and the position is the MUTE_MUSIC ordinal plus a
 * caller-supplied offset. No subscription is made, so the enabled state is left to the superclass.
 */
package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.MuteMusicSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class MuteMusicOptionViewModel extends ClickableOptionWithItemsViewModel {
    private final NavigationActions listener;
    private final int ordinalOffset;
    public MuteMusicOptionViewModel(final MuteMusicSetting setting,
                                    final ResourceAccessor resourceProvider,
                                    final ProviderRegistry appSchedulers,
                                    final NavigationActions listener,
                                    final int ordinalOffset) {
        super(resourceProvider.getString(R.string.settings_mute_music_title),
              resourceProvider.getString(R.string.settings_mute_music_subtitle),
              setting,
              appSchedulers);
        this.listener = listener;
        this.ordinalOffset = ordinalOffset;
    }

    @Override
    public void onClick() {
        listener.onClassSelected();
    }

    @Override
    public int getPosition() {
        // With an ordinal of 3 and an offset of 4 this returns 7; with an offset of 0 it equals
        // the plain ordinal.
        return SettingsOrder.MUTE_MUSIC.ordinal() + ordinalOffset;
    }
}
