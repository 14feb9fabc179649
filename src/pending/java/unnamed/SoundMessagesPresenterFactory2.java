package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import dagger.internal.Preconditions;

public final class SoundMessagesPresenterFactory2 implements Provider2<LifecycleScope> {

    /**
     * Static factory; the scope passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static LifecycleScope create(SoundMessagesSettingsActivity activity, SoundMessagesViewModelFactory factory) {
        return Preconditions.checkNotNullFromProvides(SoundMessagesBuilder.provideLifecycleScope(activity, factory));
    }

}
