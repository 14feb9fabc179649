/*
 * Supplies the SettingsViewModel for a SettingsActivity by asking SettingsModule with the activity
 * and factory; a null result throws NullPointerException rather than being injected.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsProvider3 implements ObjectProvider<SettingsViewModel> {
    /**
     * Delegates to SettingsModule, and Preconditions.checkNotNullFromProvides wraps the returned view model.
     */
    public static SettingsViewModel provide(final SettingsActivity context,
            final ViewModelFactory3 factory) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.provideSettingsViewModel(context, factory));
    }
}
