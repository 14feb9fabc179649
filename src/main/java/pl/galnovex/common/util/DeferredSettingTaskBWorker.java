/*
 * Event bus action for DeferredSettingTaskB: on the native thread it restarts the location service
 * with the parent's activity. It reads no setting and passes false as the restart flag.
 */
package pl.galnovex.common.util;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import unnamed.ActionTask;
import unnamed.DelayProvider;
import unnamed.RenderingListener;

public class DeferredSettingTaskBWorker extends ActionTask {
    public final DeferredSettingTaskB parent;

    public DeferredSettingTaskBWorker(DeferredSettingTaskB parent) {
        this.parent = parent;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
        // Forwards to the inherited applyStrategy with the same arguments.
        applyStrategy(context, listener, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        DebugProperties.restartLocationService(parent.activity, false);
    }
}
