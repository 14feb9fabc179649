/*
 * Boolean preference for the general toolbar setting, with its key and default read from string
 * and array resources. When an entry item is added, it also notifies a weakly held activity, which
 * is sent to the start screen and has its UI flags reapplied.
 */
package unnamed;

import java.lang.ref.WeakReference;

import pl.galnovex.automapa.R;

public class ToolbarSettingPreference extends BooleanPreference {

    /**
     * Held weakly so the preference does not keep the activity alive; it stays null until
     * setListener is called.
     */
    public WeakReference<BaseActivityObject> listenerRef;

    public ToolbarSettingPreference(PreferenceStore4 preferenceStore,
                                    ResourceAccessor resourceAccessor) {
        super(preferenceStore, resourceAccessor);
    }

    public void setListener(BaseActivityObject listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public int getId() {
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_general_toolbar_key);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_general_toolbar_default_value);
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            BaseEntry entry = (BaseEntry) item;
            entry.getValue();

            // Skipped when no listener was ever set or the activity has since been collected.
            if (listenerRef != null && listenerRef.get() != null) {
                BaseActivityObject listener = listenerRef.get();
                listener.redirectToStartScreen();
                listener.applyUiFlags();
            }
        }
    }

}
