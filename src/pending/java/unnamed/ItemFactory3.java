package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ItemFactory3 implements ObjectProvider<TimedItem> {
   /**
    * Static, so no factory instance is needed. The built use case is wrapped by Preconditions.checkNotNullFromProvides.
    */
   public static TimedItem create(LifecycleOwner lifecycleOwner, Query main, ThemeViewModel themeViewModel) {
      return Preconditions.checkNotNullFromProvides(Builder.createUseCase08(lifecycleOwner, main, themeViewModel));
   }
}
