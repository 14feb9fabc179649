package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * Avoiding turning back changed; the engine gets the whole map configuration again, read from the
 * stored preferences.
 */
public class ReverseChangedEvent extends ApplyMapConfigurationTask {

    public final boolean enabled;

    public ReverseChangedEvent(boolean enabled) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.enabled = enabled;
    }
}
