/*
 * Boolean preference for keeping the screen on, taking its key, default and value arrays from
 * resources. An activity registered through setListener is held only weakly, so the setting does
 * not keep it in memory. When addItem gets a BaseEntry, the superclass handles the item first, and
 * then the listener, if still present, applies keep-screen-on.
 */
package unnamed;

import java.lang.ref.WeakReference;

import pl.galnovex.automapa.R;

public class KeepScreenOnSetting extends BooleanPreference {

    public WeakReference<BaseActivityObject> listenerRef;

    public KeepScreenOnSetting(PreferenceStore4 preferenceStore4, ResourceAccessor
            resourceAccessor) {
        super(preferenceStore4, resourceAccessor);
    }



    public void setListener(BaseActivityObject listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }


    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_general_android_screen_keep_on_key);
    }

    @Override
    public int getId() {
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_general_android_screen_keep_on_default_value);
    }



    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry ) {
            // Both the reference and its target are checked because the activity may already have
            // been collected.
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().applyKeepScreenOn();
            }
        }
    }
}
