package unnamed;

public final class ColorModeToggleProvider implements ObjectProvider<ColorModeToggle> {
  /**
   * Supplies EvaluatorFactory's ColorModeToggle after Providers.requireNonNull.
   */
  public static ColorModeToggle provide(ThemeController2 themeController2) {
    return Providers.requireNonNull(EvaluatorFactory.createColorModeToggle(themeController2));
  }
}
