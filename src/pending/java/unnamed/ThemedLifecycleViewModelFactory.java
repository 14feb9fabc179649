package unnamed;

public final class ThemedLifecycleViewModelFactory implements ObjectProvider<ThemedLifecycleViewModel> {

    public static ThemedLifecycleViewModel create(AppLifecycleOwner lifecycleOwner,
                                                  BluetoothUseSetting preferenceBluetoothUse, ThemeViewModel themeViewModel) {
        // The created model goes through Providers.checkNotNull before being returned.
        return Providers.checkNotNull(BluetoothViewModels.createHandler(lifecycleOwner, preferenceBluetoothUse, themeViewModel));
    }

}
