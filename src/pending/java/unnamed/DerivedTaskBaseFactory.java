/*
 * Static provider method that builds a DerivedTaskBase through ModelFactory7 from a lifecycle
 * owner, a truck width setting and a theme view model; a null result throws.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class DerivedTaskBaseFactory implements ObjectProvider<DerivedTaskBase> {
   /**
    * Builds the instance with ModelFactory7 and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static DerivedTaskBase create(LifecycleOwner lifecycleOwner, TruckWidthSetting2 setting, ThemeViewModel themeViewModel) {
      return Preconditions.checkNotNullFromProvides(ModelFactory7.create(lifecycleOwner, setting, themeViewModel));
   }
}
