/*
 * Creates the ThemeApplier for an address list selection activity. The static createTheme
 * delegates to FACTORY.create, which rejects null arguments and builds a new applier on every
 * call.
 */
package unnamed;

import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.core.theme.ThemeApplier;
import pl.galnovex.core.theme.ThemeManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeFactory {
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);

    /**
     * Returns a new applier each time; nothing is cached.
     */
    public static final ThemeApplier createTheme(AddressListSelectionActivity activity, ThemeManager themeRepository) {
        return FACTORY.create(activity, themeRepository);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Both arguments are checked before construction, so a null fails here rather than inside
         * ThemeApplier.
         */
        public final ThemeApplier create(AddressListSelectionActivity activity, ThemeManager themeRepository) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(themeRepository, "themeRepository");
            return new ThemeApplier(activity, themeRepository);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
