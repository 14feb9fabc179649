/*
 * Boolean setting for deleting a route automatically once its finish is reached. Its key and
 * fallback value come from string resources, and each stored entry is also broadcast on the event
 * bus as an AutoDeleteAction.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AutoDeleteWhenFinishSetting extends BooleanPreference {

    public AutoDeleteWhenFinishSetting(PreferenceStore4 preferenceHelper, ResourceAccessor resourcesProvider) {
        super(preferenceHelper, resourcesProvider);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_route_auto_delete_when_finish_reached_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        // Only BaseEntry items carry a value. Boolean.valueOf yields true only for "true" in any
        // letter case, so null or any other text posts false.
        if (item instanceof BaseEntry) {
            boolean autoDelete = Boolean.valueOf(((BaseEntry) item).getValue());
            EventBus2.getInstance().execute(new AutoDeleteAction(autoDelete));
        }
    }

    @Override
    public int getId() {
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_route_auto_delete_when_finish_reached_default_value);
    }
}
