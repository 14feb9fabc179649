package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The use of the map colours file changed; the engine gets the whole map configuration again, read
 * from the stored preferences.
 */
public class ColorFileEvent extends ApplyMapConfigurationTask {

    public final MapSettings mapSettings;
    public final boolean enabled;

    public ColorFileEvent(MapSettings mapSettings, boolean enabled) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.mapSettings = mapSettings;
        this.enabled = enabled;
    }
}
