package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsActivityProvider2 implements ObjectProvider<SettingsDefaultsItem> {
   /**
    * Obtains the view model through the given factory, then returns it wrapped.
    */
   public static SettingsDefaultsItem create(SettingsActivity activity, SettingsViewModelFactory9 viewModelFactory) {
      return Wrappers.wrap(ComponentFactory8.getViewModel48(activity, viewModelFactory));
   }
}
