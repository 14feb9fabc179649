/*
 * A Dagger Android injector for SettingsActivity, with an abstract Builder that Dagger implements
 * to create it.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.common.settings.SettingsActivity;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
}
