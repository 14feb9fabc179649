/*
 * GeoEventHub listener handling either an event or a timeout for an id.
 */
package unnamed;

public interface GeoEventListener extends GeoEventHub.Listener {
    boolean onEvent(long id, GeoEvent event);

    void onTimeout(long id);
}
