/*
 * Turns the view model's current theme id into a style resource through ThemeResolver and hands it
 * out as ThemeResourceWrapper.
 */
package unnamed;

import pl.galnovex.core.theme.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeStyleResolver implements ThemeResourceWrapper {

  public final ThemeViewModel themeViewModel;

  public ThemeStyleResolver(ThemeViewModel themeViewModel) {
    Intrinsics.checkNotNull(themeViewModel, "themeViewModel");
    this.themeViewModel = themeViewModel;
  }

  @Override
  public int getThemeStyle() {
    ThemeResolver resolver = ThemeResolver.INSTANCE;
    Theme.ThemeId value = themeViewModel.getThemeId().getValue();
    // getValue may yield null before any theme is set; DAY_LIGHT is substituted so resolve never
    // receives null.
    return resolver.resolve(value == null ? Theme.ThemeId.DAY_LIGHT : value);
  }
}
