package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The straight ahead message before a manoeuvre changed; the engine gets the whole map
 * configuration again, read from the stored preferences.
 */
public class StraightAheadValueCommand extends ApplyMapConfigurationTask {

    public final int value;

    public StraightAheadValueCommand(int value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.value = value;
    }
}
