/*
 * A boolean preference whose key and fallback value come from string resources. Each item added is
 * passed to the parent and, if it is a BaseEntry, is also posted on the event bus as a
 * route-distance sound event.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundRouteDistanceSetting extends BooleanPreference {
    public SoundRouteDistanceSetting(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        super(preferenceStore4, resourceAccessor);
    }

    @Override
    public String getKey2() {
        return this.resources.getString(R.string.settings_sound_active_command_route_distance_key);
    }

    @Override
    public String getFallbackKey() {
        return this.resources.getString(R.string.settings_sound_active_command_route_distance_default_value);
    }

    @Override
    public void addItem(final NamedItem2 namedItem2) {
        super.addItem(namedItem2);
        // Items other than BaseEntry go to the parent only, and no event is posted.
        if (namedItem2 instanceof BaseEntry) {
            // Only a value equal to "true", ignoring case, posts true.
            applySetting(Boolean.parseBoolean(((BaseEntry) namedItem2).getValue()));
        }
    }

    public void applySetting(boolean z) {
        EventBus2.getInstance().post(new RouteDistanceSoundEvent(z));
    }
}
