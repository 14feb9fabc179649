package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class RouteResultMapper implements ObjectProvider<ParentHandler> {
   /**
    * Builds the handler through ViewModelFactories2 and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static ParentHandler map(LifecycleOwner owner, ViewModel2 viewModel, ThemeViewModel themeViewModel) {
      return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createParentHandler(owner, viewModel, themeViewModel));
   }
}
