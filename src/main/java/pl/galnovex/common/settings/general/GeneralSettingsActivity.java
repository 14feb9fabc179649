package pl.galnovex.common.settings.general;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;
import pl.galnovex.common.settings.CustomPreferenceActivity;

/**
 * General settings screen (interface scale, theme, bars, screen, units), shown through the brand
 * subclass.
 */
public class GeneralSettingsActivity extends CustomPreferenceActivity {

    @Override
    public int getPreferencesResId() {
        return R.xml.settings_general;
    }

    @Override
    public BottomBarPreference.TabType getBottomBarTab() {
        return BottomBarPreference.TabType.GENERAL;
    }

    @Override
    public String getPrimaryText() {
        return "/settings/general";
    }

    @Override
    public String getSecondaryText() {
        return "General Settings";
    }
}
