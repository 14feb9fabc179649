/*
 * Stores a horizon type and a settings sink, then sets that type on the sink when the task runs on
 * the native thread.
 */
package unnamed;

import pl.galnovex.common.jni.HorizonType;

public class HorizonTask extends AbstractStrategy {

    public final HorizonType horizonType;
    public final OutlineSettingsSink handler;

    public HorizonTask(OutlineSettingsSink outlineController, HorizonType type) {
        this.horizonType = type;
        this.handler = outlineController;
    }

    @Override
    public void runInNativeThread() {
        handler.setHorizonType(horizonType);
    }
}
