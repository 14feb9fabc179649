/*
 * Settings row whose title and subtitle come from string resources. A click is passed to the
 * listener's onSearchSubmitted. Its list position is the SettingsOrder.SOUND_MESSAGES ordinal plus
 * the offset given to the constructor as id.
 */
package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class SoundMessagesOptionViewModel extends TwoLinesClickableOptionViewModel {

    private final NavigationActions listener;
    private final int positionOffset;

    public SoundMessagesOptionViewModel(ResourceAccessor resourceProvider, ProviderRegistry appSchedulers, NavigationActions listener, int id) {
        super(resourceProvider.getString(R.string.settings_sound_active_commands), resourceProvider.getString(R.string.settings_sound_messages_subtitle), appSchedulers);
        this.listener = listener;
        // The id argument is kept only as a position offset and is not used in onClick.
        this.positionOffset = id;
    }

    @Override
    public void onClick() {
        listener.onSearchSubmitted();
    }

    @Override
    public int getPosition() {
        // The offset shifts the position, so with id 0 the row sits exactly at the enum ordinal,
        // and with id 10 at ten places later.
        return SettingsOrder.SOUND_MESSAGES.ordinal() + positionOffset;
    }
}
