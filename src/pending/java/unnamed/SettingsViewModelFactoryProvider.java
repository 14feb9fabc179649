package unnamed;

public final class SettingsViewModelFactoryProvider implements Provider2<SettingsViewModelFactory> {

    /**
     * Arguments go to Builder.createService17 in the same order; the result passes through
     * Wrappers.wrap.
     */
    public static SettingsViewModelFactory create(BluetoothController settingsNavigator,
                                                  ResourceProvider resourceProvider,
                                                  AppSchedulers appSchedulers) {
        return Wrappers
                .wrap(Builder.createService17(settingsNavigator, resourceProvider, appSchedulers));
    }
}
