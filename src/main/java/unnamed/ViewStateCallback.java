/*
 * Callback for visibility changes and for setting a map-controller event as state source.
 */
package unnamed;

public interface ViewStateCallback {

    void onVisibilityChanged(boolean visible);

    void setStateSource(MapControllerEvent mapControllerEvent);
}
