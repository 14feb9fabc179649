package unnamed;

import pl.galnovex.common.map.conf.LoadMapConfiguration;

/**
 * Works out the map configuration (with its final width and height) for a new view size.
 */
public interface MapResizingListener {

    LoadMapConfiguration calculateConfiguration(int width, int height, float density);
}
