/*
 * Static provider method that builds the visibility map helper through ViewModelFactories3 from a
 * lifecycle owner, visibility settings and a theme view model; a null result throws instead of
 * being returned.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class VisibilityMapHelperFactory implements ObjectProvider<VisibilityMapHelper> {
   /**
    * Builds the helper through ViewModelFactories3 and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static VisibilityMapHelper create(LifecycleOwner lifecycleOwner, VisibilitySettings visibilitySettings, ThemeViewModel themeViewModel) {
      return Preconditions.checkNotNullFromProvides(ViewModelFactories3.createVisibilityMapHelper(lifecycleOwner, visibilitySettings, themeViewModel));
   }
}
