package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The skipped corners setting changed; the engine gets the whole map configuration again, read
 * from the stored preferences.
 */
public class IntThreeCommand extends ApplyMapConfigurationTask {

    public final int value;

    public IntThreeCommand(int value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.value = value;
    }
}
