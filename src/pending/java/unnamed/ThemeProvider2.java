/*
 * Builds a ThemeProvider by creating a theme holder from an AppBase and passing it to
 * provideTheme.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.core.theme.ThemeProvider;

public final class ThemeProvider2 implements ObjectProvider<ThemeProvider> {
    public static ThemeProvider provide(AppBase base) {
        return ProvidersKt.provideTheme(FeatureFactory.createThemeHolder(base));
    }
}
