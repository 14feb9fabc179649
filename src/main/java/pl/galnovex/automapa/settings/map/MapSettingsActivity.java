/*
 * Exposes the shared map settings activity under this package, unchanged.
 */
package pl.galnovex.automapa.settings.map;

public class MapSettingsActivity extends pl.galnovex.common.settings.map.MapSettingsActivity {
}
