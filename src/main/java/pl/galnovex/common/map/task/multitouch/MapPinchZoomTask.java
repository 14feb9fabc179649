/*
 * Task that sends a zoom amount and a screen anchor to the engine's zoom call.
 */
package pl.galnovex.common.map.task.multitouch;

import android.graphics.PointF;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class MapPinchZoomTask extends DirtyNativeTask {
    public float zoom = 0;
	public PointF zoomPoint;

	public MapPinchZoomTask(PointF guiZoomPoint) {
		super();
		zoomPoint = guiZoomPoint;
	}

	@Override
	public void runInNativeThread() {
		// zoomPoint must be non-null; the cast truncates, so 10.9 becomes 10.
		int mapZoomAroundX = (int) zoomPoint.x;
		int mapZoomAroundY = (int) zoomPoint.y;
		GpsStateAwareApplication.getAutoMapa().zoomForPt(zoom, mapZoomAroundX, mapZoomAroundY);
	}
}
