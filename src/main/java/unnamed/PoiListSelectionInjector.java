/*
 * Writes dependencies into a PoiListSelectionActivity, one field per setter, with no checks.
 */
package unnamed;

import pl.galnovex.common.poi.activity.PoiListSelectionActivity;
import pl.galnovex.core.theme.ThemeApplier;

public final class PoiListSelectionInjector {
    public static void setFilter(PoiListSelectionActivity instance, SearchSession filter) {
        // The filter argument goes into mapController, and the sort argument below goes into
        // navigator.
        instance.mapController = filter;
    }

    public static void setSort(PoiListSelectionActivity instance, SearchClearer sort) {
        instance.navigator = sort;
    }

    public static void setTheme(PoiListSelectionActivity instance, ThemeApplier theme) {
        instance.themeManager = theme;
    }
}
