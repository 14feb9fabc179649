package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsViewModelProvider implements ObjectProvider<MainViewModel> {
   /**
    * Resolves the MainViewModel for a settings screen from the owner and factory.
    */
   public static MainViewModel provideSettings(SettingsActivity owner, ViewModelFactory factory) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel36(owner, factory));
   }

}
