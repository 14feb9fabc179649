/*
 * Dagger Android injector for OptInOutSettingsActivity; the nested abstract Builder is the type
 * Dagger subclasses to create it.
 */
package unnamed;

import dagger.android.AndroidInjector;
import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

public interface OptInOutSettingsInjector extends AndroidInjector<OptInOutSettingsActivity> {
  public abstract static class Builder extends AndroidInjector.Builder<OptInOutSettingsActivity> {}
}
