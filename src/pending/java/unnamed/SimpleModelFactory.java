package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModel;

/**
 * The static Dagger method of ViewModelFactory's second piece: its create(SimpleModel) cannot stand
 * beside ViewModelFactory.create(Class) (same erasure), so it stands here.
 */
public final class SimpleModelFactory {
  /**
   * Builds the ViewModel through ScreenFactories and passes the result through
   * Preconditions.checkNotNullFromProvides before returning it.
   */
  public static ViewModel create(SimpleModel simpleModel) {
    return Preconditions.checkNotNullFromProvides(ScreenFactories.provideViewModel(simpleModel));
  }
}
