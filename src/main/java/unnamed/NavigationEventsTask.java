/*
 * A task whose native-thread step starts native navigation event observation; _applyStrategy only
 * forwards its three arguments to the inherited applyStrategy.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.jni.AmNavigation;

public final class NavigationEventsTask extends ActionTask {
    @Override
    public void _applyStrategy(MapRenderingStrategy actionContext, RenderingListener renderingListener, DelayProvider delayProvider) {
        applyStrategy(actionContext, renderingListener, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        AmNavigation.startObservingEvents();
    }
}
