/*
 * Builds an EngineInstance from a lifecycle owner and two view models by handing them to
 * Builder.createEngineInstance; no instance state is kept.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class EngineProvider implements Provider2<EngineInstance> {

   /**
    * Static factory. The builder's result passes through Preconditions.checkNotNullFromProvides.
    */
   public static EngineInstance create(LifecycleOwner lifecycleOwner, MainViewModel mainViewModel, ThemeViewModel themeViewModel) {
      return Preconditions.checkNotNullFromProvides(Builder.createEngineInstance(lifecycleOwner, mainViewModel, themeViewModel));
   }
}
