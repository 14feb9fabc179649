/*
 * Static setters that write a LanguageViewModel into a RegulationActivity's regulationViewModel
 * field and a ThemeViewModel into its themeViewModel field.
 */
package unnamed;

import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;

/**
 * Assigns dependencies to the fields of a RegulationActivity.
 */
public final class RegulationActivityAccessors {
    public static void setCurrentRegulation(RegulationActivity activity, LanguageViewModel value) {
        activity.regulationViewModel = value;
    }

    public static void setRegulationConfig(RegulationActivity activity, ThemeViewModel value) {
        activity.themeViewModel = value;
    }
}
