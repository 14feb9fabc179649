package unnamed;

public final class BluetoothSettingsProvider implements ObjectProvider<BluetoothSettings> {

    /**
     * Calls the factory on every invocation; nothing is cached here.
     */
    public static BluetoothSettings get(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return Providers.of(ComponentFactory5.createBluetoothSettings(preferenceStore, resourceAccessor));
    }
}
