package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The period of the average speed for the arrival time changed; the engine gets the whole map
 * configuration again, read from the stored preferences.
 */
public class RouteModeEvent extends ApplyMapConfigurationTask {

    public final Integer value;

    public RouteModeEvent(Integer value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.value = value;
    }
}
