/*
 * Task holding one flag that, when run on the native thread, switches the application's AutoMapa
 * on or off; applying a strategy simply forwards to the inherited applyStrategy.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.GpsStateAwareApplication;

public final class AutoMapaSwitchTask extends ActionTask {
    public boolean enabled;

    public AutoMapaSwitchTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener runner, DelayProvider callback) {
        applyStrategy(context, runner, callback);
    }

    @Override
    public void runInNativeThread() {
        // enabled is read when this runs, not when the task is built, so a later change to the
        // public field still takes effect.
        GpsStateAwareApplication
                .getAutoMapa()
                .setEnabled(enabled);
    }
}
