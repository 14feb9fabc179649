package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class DocumentFactory implements Provider2<UpdateLoader> {
  /**
   * Creates UpdateLoader instances from the given dependencies.
   */
  public static UpdateLoader create(LifecycleOwner aLifecycleOwner,
      GpsSoundCommandSetting mediapositionbar, ThemeViewModel aThemeViewModel) {
    // Delegates to SoundSettingsFactories and returns its result through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideUpdateLoader(aLifecycleOwner, mediapositionbar, aThemeViewModel));
  }
}
