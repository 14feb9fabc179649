package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The corners voice command changed; the engine gets the whole map configuration again, read from
 * the stored preferences.
 */
public class ToggleFiveCommand extends ApplyMapConfigurationTask {

    public final boolean value;

    public ToggleFiveCommand(boolean value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.value = value;
    }
}
