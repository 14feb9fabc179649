package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The truck parameters changed; the engine gets the whole map configuration again, read from the
 * stored preferences.
 */
public class TruckParametersChangedEvent extends ApplyMapConfigurationTask {

    public TruckParametersChangedEvent() {
        super(new MapConfigurationBuilder().buildMapConfiguration());
    }
}
