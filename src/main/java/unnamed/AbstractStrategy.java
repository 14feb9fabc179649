/*
 * Forwards the underscore-prefixed _applyStrategy hook straight to applyStrategy with the same
 * context, listener and delay provider.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

public abstract class AbstractStrategy extends SerializableTask {

    @Override
    public void _applyStrategy(MapRenderingStrategy actionContext, RenderingListener listener, DelayProvider delayProvider) {
        applyStrategy(actionContext, listener, delayProvider);
    }

}
