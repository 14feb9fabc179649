/*
 * Builds a DayThemeProvider from the given DayThemeSetting through ComponentFactory5, passing the
 * result through ProvidesChecks.requireNonNull.
 */
package unnamed;

public final class OneArgViewModelFactory implements ObjectProvider<DayThemeProvider> {
  public static DayThemeProvider create(DayThemeSetting dayInfoFactory) {
    return ProvidesChecks.requireNonNull(ComponentFactory5.createDayThemeProvider(dayInfoFactory));
  }
}
