/*
 * Strategy action that, when run on the native thread, reads the current navigation point and
 * navigation info from the application and reports them to the listener, point first, then info.
 * Applying a strategy passes straight through to applyStrategy.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;

public class NavigationUpdateTask extends AbstractStrategyAction {
	public NavigationCallback2 listener;
	public final boolean notifyOnly;

	public NavigationUpdateTask(NavigationCallback2 listener, boolean notify) {
        this.listener = listener;
        this.notifyOnly = notify;
    }

	@Override
	public void _applyStrategy(MapRenderingStrategy strategyContext, RenderingListener options, DelayProvider strategyParams) {
		applyStrategy(strategyContext, options, strategyParams);
	}

	@Override
	public void runInNativeThread() {
		NavigationPoint point = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationPointOrEmpty();
		NavigationInfo info = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
		// The listener must be set before running, or this call throws.
		listener.onPointChanged(point);
		listener.onInfoUpdated(info);
	}
}
