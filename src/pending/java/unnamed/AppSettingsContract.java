/*
 * Declares a marker interface that adds nothing to BaseMarker2.
 */
package unnamed;

public interface AppSettingsContract extends BaseMarker2 {
}
