/*
 * Static factory returning the DefaultPresenter built by ComponentFactory8.createUseCase37 from
 * the owner, params and theme view model, with Dagger rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ViewModelFactory17 implements ObjectProvider<DefaultPresenter> {

   public static DefaultPresenter create(LifecycleOwner owner, UseCaseParams params, ThemeViewModel themeViewModel) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase37(owner, params, themeViewModel));
   }
}
