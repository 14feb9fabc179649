package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsProviderFactory4 implements Provider2<SimpleViewModel> {
    /**
     * Builds the settings screen's view model through Builder and passes it through
     * Providers.provide.
     */
    public static SimpleViewModel createSettings(SettingsActivity settingsActivity1, SimpleViewModelFactory simpleViewModelFactory) {
        return Providers.provide(Builder.provideSimpleViewModel(settingsActivity1, simpleViewModelFactory));
    }
}
