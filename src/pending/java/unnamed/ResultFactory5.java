/*
 * Provides a ThemedViewModel from a lifecycle owner, a view state and a theme view model.
 * checkNotNullFromProvides throws a NullPointerException if the factory yields null, so create
 * never returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

/**
 * Static create delegates to SoundSettingsFactories, wrapped by Preconditions.checkNotNullFromProvides.
 */
public final class ResultFactory5 implements ObjectProvider<ThemedViewModel> {
  public static ThemedViewModel create(
      LifecycleOwner lifecycleOwner, ViewState viewState, ThemeViewModel themeViewModel) {
    return Preconditions.checkNotNullFromProvides(
        SoundSettingsFactories.provideThemedViewModel(lifecycleOwner, viewState, themeViewModel));
  }
}
