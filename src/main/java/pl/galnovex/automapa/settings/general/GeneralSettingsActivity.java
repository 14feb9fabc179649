/*
 * Exposes the shared general settings activity under this package, unchanged.
 */
package pl.galnovex.automapa.settings.general;

public class GeneralSettingsActivity extends pl.galnovex.common.settings.general.GeneralSettingsActivity {
}
