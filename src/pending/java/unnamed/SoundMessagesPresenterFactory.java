/*
 * Builds a SoundMessageSequencePreference for the given settings activity and listener by
 * delegating to SoundSettingsFactories. Dagger's provides check rejects a null result.
 */
package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import dagger.internal.Preconditions;

public final class SoundMessagesPresenterFactory implements ObjectProvider<SoundMessageSequencePreference> {
    public static SoundMessageSequencePreference create(SoundMessagesSettingsActivity view, SoundMessagesListener listener){
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideSoundMessageSequencePreference(view, listener));
    }
}
