package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The average stop duration for the arrival time changed; the engine gets the whole map
 * configuration again, read from the stored preferences.
 */
public class AvgStopDurationEvent extends ApplyMapConfigurationTask {

    public final int value;

    public AvgStopDurationEvent(int value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.value = value;
    }
}
