package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The GPS on/off voice message mode changed; the engine gets the whole map configuration again,
 * read from the stored preferences.
 */
public class ModeCommand extends ApplyMapConfigurationTask {

    public final int code;
    public final boolean visible;

    public ModeCommand(int code, boolean visible) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.code = code;
        this.visible = visible;
    }
}
