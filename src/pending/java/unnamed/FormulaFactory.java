package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class FormulaFactory implements Provider2<Formula> {

  
  /**
   * Static entry point; returns what Preconditions.checkNotNullFromProvides gives for the built use case.
   */
  public static Formula create(LifecycleOwner aLifecycleOwner,
      AppearanceSettingsItem pairbindingview, ThemeViewModel aThemeViewModel) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase32(aLifecycleOwner, pairbindingview, aThemeViewModel));
  }
}
