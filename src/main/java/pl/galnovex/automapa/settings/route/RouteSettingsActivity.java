/*
 * Exposes the shared route settings activity under this package, unchanged.
 */
package pl.galnovex.automapa.settings.route;

public class RouteSettingsActivity extends pl.galnovex.common.settings.route.RouteSettingsActivity {
}
