/*
 * A settings row for automatic sorting, built from the auto-sorting title and subtitle strings
 * plus a route-sort-on-insert setting and providers, all handed to the selectable-item parent. A
 * click forwards to the navigation actions, and the row's list position is the AUTO_SORTING
 * ordinal shifted by a fixed offset.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AutoSortingSettingItem extends SelectableItemsViewModel {

    public final NavigationActions sortAction;
    public final int sortOffset;

    public AutoSortingSettingItem(ResourceAccessor resourceAccessor, RouteSortOnInsertSetting routeSortOnInsertSetting, ProviderRegistry suppliers, NavigationActions sortAction, int sortOffset) {
        super(resourceAccessor.getString(R.string.s_roadsett_auto_roadpoints_sort), resourceAccessor.getString(R.string.settings_auto_sorting_subtitle), routeSortOnInsertSetting, suppliers);
        this.sortAction = sortAction;
        this.sortOffset = sortOffset;
    }

    @Override
    public void onClick() {
        // A click does not flip the setting here; it only calls onJoinRoute on the supplied
        // actions.
        this.sortAction.onJoinRoute();
    }

    @Override
    public int getPosition() {
        // For example, if AUTO_SORTING had ordinal 5 and sortOffset were 2, this row would report
        // position 7.
        return SettingKey.AUTO_SORTING.ordinal() + this.sortOffset;
    }
}
