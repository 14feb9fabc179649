/*
 * Boolean preference for sorting route points on insert. Its key and default come from string
 * resources, and its choices come from true/false arrays. Choosing an item stores it through the
 * base class and then posts a SortOnInsertAction carrying the chosen value.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RouteSortOnInsertSetting extends BooleanPreference {


    public RouteSortOnInsertSetting(PreferenceStore4 sharedPrefs, ResourceAccessor resources) {
        super(sharedPrefs, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_route_auto_by_route_points_sort_on_insert_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }

    @Override
    public void addItem(NamedItem2 item) {
        // The base class stores the choice before the action is posted, so receivers of the action
        // see the new value.
        super.addItem(item);
        // Only BaseEntry items carry a value; any other item is stored but posts no action.
        if (item instanceof BaseEntry) {
            boolean value = Boolean.valueOf(((BaseEntry) item).getValue());
            EventBus2.getDefault().post(new SortOnInsertAction(value));
        }
    }

    @Override
    public int getId() {
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_route_auto_by_route_points_sort_on_insert_default_value);
    }
}
