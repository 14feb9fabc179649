package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsProvider3 implements ObjectProvider<SettingsViewModel> {
    /**
     * Delegates to SettingsModule, and Providers.of wraps the returned view model.
     */
    public static SettingsViewModel provide(final SettingsActivity context,
            final ViewModelFactory3 factory) {
        return Providers.of(SettingsModule.provideSettingsViewModel(context, factory));
    }
}
