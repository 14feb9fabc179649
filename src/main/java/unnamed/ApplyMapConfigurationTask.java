/*
 * A native task passes its configuration to AmSettings.configureMap on the engine's thread; it
 * asks for the EXCLUSIVE executor, not the MAP one.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.conf.MapConfiguration;

/**
 * Hands the map settings to the engine.
 */
public class ApplyMapConfigurationTask extends AbstractNativeTask {

    public final MapConfiguration configuration;

    public ApplyMapConfigurationTask(MapConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.configureMap(configuration);
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }
}
