/*
 * Exposes the shared route parameters screen under this package, adding no behaviour.
 */
package pl.galnovex.automapa.routeselection;

public class RouteParametersActivity extends pl.galnovex.common.routeselection.RouteParametersActivity {
}
