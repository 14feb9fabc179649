/*
 * Boolean preference stored under a key read from string resources. When an added item is a
 * BaseEntry, the callback's syncAutoMapaOptIn runs after the superclass has handled the item.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class AnalyticsSetting extends BooleanPreference {

    public final OptInOutSettings callback;

    public AnalyticsSetting(PreferenceStore4 store, ResourceAccessor resources,
                            OptInOutSettings callback) {
        super(store, resources);
        this.callback = callback;
    }

    @Override
    public void addItem(NamedItem2 value) {
        super.addItem(value);
        // Only BaseEntry values trigger the sync; any other item is handled by the superclass
        // alone.
        if(value instanceof BaseEntry){
            callback.syncAutoMapaOptIn();
        }
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_opt_inout_automapa_analytics_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_opt_inout_automapa_analytics_default_value);
    }
}
