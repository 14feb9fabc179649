package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsPresenterFactory3 implements Provider2<SettingsViewModel> {

    /**
     * Static factory; the view model passes through Wrappers.wrap before it is returned.
     */
    public static SettingsViewModel create(SettingsActivity settingsActivity, ViewModelProviderFactory viewModelProviderFactory) {
        return Wrappers.wrap(Builder.getViewModel30(settingsActivity, viewModelProviderFactory));
    }

}
