/*
 * Task that applies a zoom slider position to the map engine, around a rounded anchor point if one
 * is given, first interrupting rendering when force rendering is on.
 */
package pl.galnovex.common.map.task.multitouch;

import android.graphics.PointF;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.MapContainer;

public class MapZoomSliderTask extends DirtyNativeTask {
    public float sliderPercentage;
	public PointF anchorPoint;

    public MapZoomSliderTask(float sliderPercentage, PointF anchorPoint) {
		super();
        this.sliderPercentage = sliderPercentage;
		this.anchorPoint = anchorPoint;
	}

	@Override
	public void runInNativeThread() {
		if(MapContainer.getInstance().isForceRenderEnabled()) {
			GpsStateAwareApplication.getAutoMapa().interruptRenderingIfPossible();
		}

		// Without an anchor, the engine's slider move is called with no point; with one, the
		// coordinates round to the nearest integer, so 10.5 gives 11.
		if (anchorPoint != null) {
			GpsStateAwareApplication.getAutoMapa()
					.onZoomSliderMoveAt(sliderPercentage, Math.round(anchorPoint.x), Math.round(anchorPoint.y));
		} else {
			GpsStateAwareApplication.getAutoMapa().onZoomSliderMove(sliderPercentage);
		}
	}

	@Override
    public String toString() {
        return getClass().getSimpleName() + " sliderPercentage: " + sliderPercentage;
    }
}
