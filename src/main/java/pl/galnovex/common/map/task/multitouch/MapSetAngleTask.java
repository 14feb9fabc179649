/*
 * Task that sets an absolute map angle around a screen point and keeps the pinch wrapper's stored
 * angle and the container rotation in line with it.
 */
package pl.galnovex.common.map.task.multitouch;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.MapContainer;

public class MapSetAngleTask extends DirtyNativeTask {
	private final int x;
	private final int y;
	public float angle;
	public final long createdNanos = System.nanoTime();

	public MapSetAngleTask(int x, int y) {
		super();
		this.x = x;
		this.y = y;
	}

	public MapSetAngleTask setAngle(float angle){
		this.angle = angle;
		return this;
	}

	@Override
	public void runInNativeThread() {
		if(MapContainer.getInstance().isForceRenderEnabled()) {
			GpsStateAwareApplication.getAutoMapa().interruptRenderingIfPossible();
		}
		float currentAngle = GpsStateAwareApplication.getAutoMapa().getAngle();
		// With rotation active, the wrapper always stores the angle, but the engine is reset and
		// turned only when the angle differs exactly; otherwise the stored and displayed angles
		// are set back to 0.
		if (GpsStateAwareApplication.getAutoMapa().isMapRotationActive()) {
			MapFreestylePinchTaskWrapper.getInstance().setCurrentAngle(angle);
			if (currentAngle != angle) {
				GpsStateAwareApplication.getAutoMapa().resetMap();
				GpsStateAwareApplication.getAutoMapa().setAngle(angle, x, y);
				MapContainer.getInstance().setRotation(angle);
			}
		} else {
			MapFreestylePinchTaskWrapper.getInstance().setCurrentAngle(0);
			MapContainer.getInstance().setRotation(0);
		}
	}
}
