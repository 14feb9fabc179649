package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.settings.SettingsValues;

/**
 * Navigation preference keys. Each field reads its resource once, when the interface initialises.
 */
public interface NavigationKeys {
    String NAVIGATE_TO_NEXT_ROAD_POINT_KEY = SettingsValues.readString(R.string.settings_navigate_to_next_road_point_key);
}
