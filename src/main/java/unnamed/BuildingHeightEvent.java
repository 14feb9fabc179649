package unnamed;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Sends the height, in metres, at which buildings are drawn to the engine.
 */
public class BuildingHeightEvent extends SettingsChangedMapConfigurationTask {

    public final AutoMapaWrapper autoMapa;
    public final float height;

    public BuildingHeightEvent(AutoMapaWrapper autoMapa, float height) {
        this.autoMapa = autoMapa;
        this.height = height;
    }

    @Override
    public void runInNativeThread() {
        Automapa.setBuildingHeight(height);
    }
}
