package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

public final class SoundMessagesPresenterFactory2 implements Provider2<LifecycleScope> {

    /**
     * Static factory; the scope passes through Wrappers.wrap before it is returned.
     */
    public static LifecycleScope create(SoundMessagesSettingsActivity activity, SoundMessagesViewModelFactory factory) {
        return Wrappers.wrap(SoundMessagesBuilder.provideLifecycleScope(activity, factory));
    }

}
