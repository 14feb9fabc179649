/*
 * Static entry point that builds a ThemeApplier for a POI list selection activity and a theme
 * manager, delegating to a single shared companion object.
 */
package unnamed;

import pl.galnovex.common.poi.activity.PoiListSelectionActivity;
import pl.galnovex.core.theme.ThemeApplier;
import pl.galnovex.core.theme.ThemeManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeProvider {

    public static final Companion companion = new Companion(null);

    public static final ThemeApplier createTheme(PoiListSelectionActivity App, ThemeManager ThemeManager) {
        return companion.create(App, ThemeManager);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only chains to the no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ThemeApplier create(PoiListSelectionActivity App, ThemeManager ThemeManager) {
            // A null argument throws before construction, and the error names it "activity" or
            // "themeRepository" rather than by its Java parameter name.
            Intrinsics.checkNotNullParameter(App, "activity");
            Intrinsics.checkNotNullParameter(ThemeManager, "themeRepository");
            return new ThemeApplier(App, ThemeManager);
        }

        public Companion() {
        }
    }

}
