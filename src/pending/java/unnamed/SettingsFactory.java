/*
 * A static provider that obtains the SettingsViewModel for a SettingsActivity from
 * ComponentFactory8, using the given factory, and throws if the result is null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsFactory implements ObjectProvider<SettingsViewModel> {
    public static SettingsViewModel create(final SettingsActivity from, final ViewModelFactory19 factory) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory8.getViewModel50(
                        from, factory
                )
        );
    }
}
