/*
 * Route parameters settings screen that only gives the base class its preference resource, the
 * route tab and a fixed secondary label, with no primary text.
 */
package pl.galnovex.common.settings.route;

import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

import unnamed.ActivityBinder;

public class RouteParametersPreferenceActivity extends CustomPreferenceActivity {
	/**
	 * Tags the instance through PrefKeys, which the subclass constructor does again for itself.
	 */
	public RouteParametersPreferenceActivity() {
		PrefKeys.objectTag(this);
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab() {
		return BottomBarPreference.TabType.ROUTE;
	}

	@Override
	public String getSecondaryText() {
		return "Route Parameters Preference";
	}

	@Override
	public int getPreferencesResId() {
		return R.xml.settings_route_parameters;
	}

	@Override
	public String getPrimaryText() {
		return null;
	}
}
