package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsPresenterFactory3 implements Provider2<SettingsViewModel> {

    /**
     * Static factory; the view model passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SettingsViewModel create(SettingsActivity settingsActivity, ViewModelProviderFactory viewModelProviderFactory) {
        return Preconditions.checkNotNullFromProvides(Builder.getViewModel30(settingsActivity, viewModelProviderFactory));
    }

}
