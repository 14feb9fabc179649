package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * Avoiding border crossings changed; the engine gets the whole map configuration again, read from
 * the stored preferences.
 */
public class CrossBordersChangedEvent extends ApplyMapConfigurationTask {

    public final boolean enabled;

    public CrossBordersChangedEvent(boolean enabled) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.enabled = enabled;
    }
}
