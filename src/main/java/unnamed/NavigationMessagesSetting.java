/*
 * Boolean preference for spoken navigation messages. Reads and writes go through the base class's
 * store, and each value set by setEnabled or by an added BaseEntry is also sent to the engine as a
 * command posted on the event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmSettings;

/**
 * Boolean sound setting: spoken navigation messages on or off. A change is stored and passed to
 * the engine.
 */
public class NavigationMessagesSetting extends BooleanPreference {

    public NavigationMessagesSetting(PreferenceStore4 preferenceStore, ResourceAccessor resources) {
        super(preferenceStore, resources);
    }

    @Override
    public String getKey2() {
        return resources.getString(R.string.settings_sound_active_command_navigation_key);
    }

    @Override
    public String getFallbackKey() {
        return resources.getString(R.string.settings_sound_active_command_navigation_default_value);
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        // Boolean.parseBoolean gives true only for "true" in any case, so null or any other text
        // turns the messages off.
        if (item instanceof BaseEntry) {
            apply(Boolean.parseBoolean(((BaseEntry) item).getValue()));
        }
    }

    public boolean isEnabled() {
        return readBoolean();
    }

    public void setEnabled(boolean enabled) {
        persistBoolean(enabled);
        apply(enabled);
    }

    /**
     * The engine call runs when the posted command executes, not when it is posted.
     */
    private static void apply(final boolean enabled) {
        EventBus2.getInstance().post(new Command() {
            @Override
            public void execute() {
                AmSettings.soundActiveCommandNavigation(enabled);
            }
        });
    }
}
