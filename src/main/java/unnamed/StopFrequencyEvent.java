package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The stop frequency for the arrival time changed; the engine gets the whole map configuration
 * again, read from the stored preferences.
 */
public class StopFrequencyEvent extends ApplyMapConfigurationTask {

    public final int value;

    public StopFrequencyEvent(int value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.value = value;
    }
}
