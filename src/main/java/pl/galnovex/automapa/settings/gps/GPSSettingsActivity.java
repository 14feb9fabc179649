/*
 * Exposes the shared GPS settings activity under this package, unchanged.
 */
package pl.galnovex.automapa.settings.gps;

public class GPSSettingsActivity extends pl.galnovex.common.settings.gps.GPSSettingsActivity {
}
