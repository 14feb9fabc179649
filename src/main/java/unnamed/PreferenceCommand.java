package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * A vehicle data preference changed. The command is built after the preference is stored, so the
 * map configuration it hands to the engine already holds the new value.
 */
public abstract class PreferenceCommand extends ApplyMapConfigurationTask {

    public PreferenceCommand() {
        super(new MapConfigurationBuilder().buildMapConfiguration());
    }
}
