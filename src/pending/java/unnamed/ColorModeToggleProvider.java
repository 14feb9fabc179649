/*
 * Provides a ColorModeToggle built by EvaluatorFactory from a ThemeController2, throwing
 * NullPointerException if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ColorModeToggleProvider implements ObjectProvider<ColorModeToggle> {
  /**
   * Supplies EvaluatorFactory's ColorModeToggle after Preconditions.checkNotNullFromProvides.
   */
  public static ColorModeToggle provide(ThemeController2 themeController2) {
    return Preconditions.checkNotNullFromProvides(EvaluatorFactory.createColorModeToggle(themeController2));
  }
}
