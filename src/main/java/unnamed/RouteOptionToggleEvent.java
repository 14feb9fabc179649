package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The use of the average speed alone for the arrival time changed; the engine gets the whole map
 * configuration again, read from the stored preferences.
 */
public class RouteOptionToggleEvent extends ApplyMapConfigurationTask {

    public final boolean enabled;

    public RouteOptionToggleEvent(boolean enabled) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.enabled = enabled;
    }
}
