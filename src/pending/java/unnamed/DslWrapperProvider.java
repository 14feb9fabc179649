/*
 * Provider whose create builds the DslWrapper through ComponentFactory8 from the lifecycle owner
 * and both view models; checkNotNullFromProvides throws on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class DslWrapperProvider implements ObjectProvider<DslWrapper> {
  public static DslWrapper create(LifecycleOwner viewLifecycleOwner,
      AutoSortingSettingItem viewModel, ThemeViewModel sharedViewModel) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase45(viewLifecycleOwner, viewModel, sharedViewModel));
  }
}
