/*
 * A boolean map setting whose key and fallback value are read from string resources and whose
 * value and key arrays are resource ids. When an item is added, it first lets the base class
 * handle it. Then, if the item is a BaseEntry, it parses the entry's value and posts an
 * AutoRotateToDirectionTask carrying that flag on the shared EventBus2.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AutoRotateToDirectionSetting extends BooleanPreference {

    public AutoRotateToDirectionSetting(PreferenceStore4 preferenceStore, ResourceAccessor resources) {
        super(preferenceStore, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_map_auto_rotate_to_direction_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }

    @Override
    public int getId() {
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_map_auto_rotate_to_direction_default_value);
    }

    @Override
    public void addItem(NamedItem2 jniEnumAware) {
        super.addItem(jniEnumAware);
        if (jniEnumAware instanceof BaseEntry) {
            BaseEntry baseEntry = (BaseEntry)jniEnumAware;
            // Boolean.parseBoolean yields true only for "true" in any letter case, so any other
            // value, including null, posts a task with false.
            AutoRotateToDirectionTask task = new AutoRotateToDirectionTask(Boolean.parseBoolean(baseEntry.getValue()));
            EventBus2.getInstance().post(task);
        }

    }
}
