package unnamed;

import dagger.internal.Preconditions;

public final class SoundMessagesModelProvider implements ProviderFactory<SoundMessagesModel> {

    /**
     * Builds the model from the six dependencies and passes it through Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static SoundMessagesModel create(ResourceAccessor resourceProvider, NavigationActions bluetoothController, FirstCommandPreference firstCommandPreference, FirstCommandSoundSetting firstCommandSoundSetting, DecodedResult decodedResult, ProviderRegistry appSchedulers) {
        return Preconditions.checkNotNullFromProvides(SoundMessagesBuilder.provideSoundMessagesModel(resourceProvider, bluetoothController, firstCommandPreference, firstCommandSoundSetting, decodedResult, appSchedulers));
    }
}
