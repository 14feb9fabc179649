/*
 * Dagger Android injector for SettingsDetailsActivity; Dagger-generated code implements its
 * abstract Builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.settings.details.SettingsDetailsActivity;

public interface SettingsDetailsSubcomponent extends AndroidInjector<SettingsDetailsActivity> {
   public abstract static class Builder extends AndroidInjector.Builder<SettingsDetailsActivity> {
   }
}
