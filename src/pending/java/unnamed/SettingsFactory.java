package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsFactory implements ObjectProvider<SettingsViewModel> {
    public static SettingsViewModel create(final SettingsActivity from, final ViewModelFactory19 factory) {
        return Providers.wrap(
                ComponentFactory8.getViewModel50(
                        from, factory
                )
        );
    }
}
