package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;

/**
 * The truck parameters changed; the engine gets the whole map configuration again, read from the
 * stored preferences when the task runs (the API's truck commands post it before they store the value).
 */
public class TruckParametersChangedEvent extends ApplyMapConfigurationTask {

    public TruckParametersChangedEvent() {
        super(null);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.configureMap(new MapConfigurationBuilder().buildMapConfiguration());
    }
}
