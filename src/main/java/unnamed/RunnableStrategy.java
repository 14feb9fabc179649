/*
 * Forwards _applyStrategy unchanged to the inherited applyStrategy; runInNativeThread is left
 * empty, so that step does nothing.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

public class RunnableStrategy extends ActionTask {
    @Override
    public void _applyStrategy(MapRenderingStrategy param1, RenderingListener param2, DelayProvider param3) {
        applyStrategy(param1, param2, param3);
    }

    @Override
    public void runInNativeThread() {

    }
}
