package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * A manoeuvre message of the sequence was turned on or off; the engine gets the whole map
 * configuration again, read from the stored preferences.
 */
public class SequenceToggleCommand extends ApplyMapConfigurationTask {

    public final int number;
    public final boolean enabled;

    public SequenceToggleCommand(int number, boolean enabled) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.number = number;
        this.enabled = enabled;
    }
}
