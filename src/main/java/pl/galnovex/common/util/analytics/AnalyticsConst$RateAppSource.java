/*
 * Names where a rate-app prompt came from: the navigation-finished case or any other.
 */
package pl.galnovex.common.util.analytics;

public enum AnalyticsConst$RateAppSource {
    NAVIGATION_FINISHED,
    OTHER
}
