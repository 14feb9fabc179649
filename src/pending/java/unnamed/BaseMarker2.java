/*
 * Marker interface that adds no members to NavigationTarget2.
 */
package unnamed;

public interface BaseMarker2 extends NavigationTarget2 {
}
