package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The longest stop left out of the arrival time changed; the engine gets the whole map
 * configuration again, read from the stored preferences.
 */
public class RouteLimitEvent extends ApplyMapConfigurationTask {

    public final Integer value;

    public RouteLimitEvent(Integer value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.value = value;
    }
}
