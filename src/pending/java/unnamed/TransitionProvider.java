/*
 * Supplies a TransitionViewModel built by ComponentFactory8.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

/**
 * Factory class used to create instances of {@link TransitionViewModel}
 */
public final  class TransitionProvider  implements ObjectProvider<TransitionViewModel> {

  /**
   * The three arguments pass straight through. Preconditions.checkNotNullFromProvides throws a
   * NullPointerException if the factory returns null.
   */
  public static TransitionViewModel provide(LifecycleOwner lifecycleOwner, SettingsSearchPresenter adapterProvider, ThemeViewModel themeViewModel) {
   return Preconditions.checkNotNullFromProvides(ComponentFactory8.createTransitionViewModel( lifecycleOwner ,  adapterProvider ,  themeViewModel));
  } }
