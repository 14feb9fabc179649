/*
 * Dagger Android subcomponent that injects SoundMessagesSettingsActivity, with an abstract builder
 * for Dagger to implement.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

public interface SoundMessagesSettingsComponent extends AndroidInjector<SoundMessagesSettingsActivity> {

    public static abstract class Builder extends AndroidInjector.Builder<SoundMessagesSettingsActivity> {
    }
}
