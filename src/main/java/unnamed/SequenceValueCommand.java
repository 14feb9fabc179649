package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The distance of a manoeuvre message of the sequence changed; the engine gets the whole map
 * configuration again, read from the stored preferences.
 */
public class SequenceValueCommand extends ApplyMapConfigurationTask {

    public final int position;
    public final int value;

    public SequenceValueCommand(int position, int value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.position = position;
        this.value = value;
    }
}
