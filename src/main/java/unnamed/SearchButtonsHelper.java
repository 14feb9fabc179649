/*
 * Static helper that assigns a ThemeViewModel to the activity's searchSettings field, replacing
 * any earlier value.
 */
package unnamed;

import pl.galnovex.common.searchwindow.SearchButtonsActivity;

public final class SearchButtonsHelper {

    public static void setModel(SearchButtonsActivity searchButtonsActivity, ThemeViewModel model) {
        searchButtonsActivity.searchSettings = model;
    }
}
