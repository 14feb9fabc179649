package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The toll roads choice changed; the engine gets the whole map configuration again, read from the
 * stored preferences.
 */
public class TollRoadsChangedEvent extends ApplyMapConfigurationTask {

    public final Integer value;

    public TollRoadsChangedEvent(Integer value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.value = value;
    }
}
