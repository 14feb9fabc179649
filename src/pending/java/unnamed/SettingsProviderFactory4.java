package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsProviderFactory4 implements Provider2<SimpleViewModel> {
    /**
     * Builds the settings screen's view model through Builder and passes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SimpleViewModel createSettings(SettingsActivity settingsActivity1, SimpleViewModelFactory simpleViewModelFactory) {
        return Preconditions.checkNotNullFromProvides(Builder.provideSimpleViewModel(settingsActivity1, simpleViewModelFactory));
    }
}
