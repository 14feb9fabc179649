/*
 * Shows the row for always using the speaker, built on ClickableOptionWithItemsViewModel rather
 * than the settings superclass used by the message rows. Title and subtitle are resolved to
 * strings through resourceProvider once, in the constructor. The navigator is kept in the class's
 * own listener field, which onClick calls.
 */
package pl.galnovex.common.settings.sound.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.AlwaysUseSpeakerSetting;
import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class AlwaysUseSpeakerOptionViewModel extends ClickableOptionWithItemsViewModel {
    /**
     * Set once in the constructor; if it was null, onClick throws NullPointerException.
     */
    private final NavigationActions listener;
    public AlwaysUseSpeakerOptionViewModel(final AlwaysUseSpeakerSetting setting,
                                           final ResourceAccessor resourceProvider,
                                           final ProviderRegistry appSchedulers,
                                           final NavigationActions listener) {
        super(resourceProvider.getString(R.string.settings_always_use_speaker_title),
              resourceProvider.getString(R.string.settings_always_use_speaker_subtitle),
              setting,
              appSchedulers);
        this.listener = listener;
    }

    @Override
    public void onClick() {
        listener.onNewRoute();
    }

    @Override
    public int getPosition() {
        // The id is the plain enum ordinal, with no offset, so reordering SettingsOrder changes it.
        return SettingsOrder.ALWAYS_USE_SPEAKER.ordinal();
    }
}
