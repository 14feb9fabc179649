/*
 * Three constants, for the actions NAVIGATE, SHOW_ROUTE and PLAY_DEMO.
 */
package pl.galnovex.common.route.routeselection.model;

public enum WaitForCurrentLocationActionType {

	NAVIGATE, SHOW_ROUTE, PLAY_DEMO;

}
