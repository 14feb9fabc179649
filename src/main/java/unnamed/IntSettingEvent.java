package unnamed;

import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * A number preference (the default map colours, the voice volume by speed, the lector) changed;
 * the engine gets the whole map configuration again, read from the stored preferences.
 */
public class IntSettingEvent extends ApplyMapConfigurationTask {

    public final MapSettings mapSettings;
    public final int value;

    public IntSettingEvent(int value) {
        this(null, value);
    }

    public IntSettingEvent(MapSettings mapSettings, int value) {
        super(new MapConfigurationBuilder().buildMapConfiguration());
        this.mapSettings = mapSettings;
        this.value = value;
    }
}
