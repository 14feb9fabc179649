package unnamed;

public final class SoundMessagesModelProvider implements ProviderFactory<SoundMessagesModel> {

    /**
     * Builds the model from the six dependencies and passes it through Wrappers.wrap before
     * returning it.
     */
    public static SoundMessagesModel create(ResourceProvider resourceProvider, BluetoothController bluetoothController, FirstCommandPreference firstCommandPreference, FirstCommandSoundSetting firstCommandSoundSetting, DecodedResult decodedResult, AppSchedulers appSchedulers) {
        return Wrappers.wrap(SoundMessagesBuilder.provideSoundMessagesModel(resourceProvider, bluetoothController, firstCommandPreference, firstCommandSoundSetting, decodedResult, appSchedulers));
    }
}
