/*
 * Handles a touch move on the map by turning the movement since the down point into a
 * RotateMapTask and tracking a fling velocity. Each move hands the task to the controller as its
 * touch action and then moves the down point to the current point, so the next move measures only
 * its own delta. The task reports back through ScaledMoveListener, which divides the reported
 * movement by the time between the last two events to update the inherited velocity and flingTime.
 */
package unnamed;

import pl.galnovex.common.map.multitouch.MapController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MapMove3DState extends MapMoveState {

	public static final Logger4 LOGGER = null;
	public static final MapStateTag STATE_INSTANCE = new MapStateTag(null);
	public final ScaledMoveListener moveState = new ScaledMoveListener();

	@Override
	public boolean onTouchMove(MapController mapController)
	{
		Intrinsics.checkNotNull(mapController, "mapController");

		super.onTouchMove(mapController);
		mapController.updateCurrentPoint();
		// The cast truncates toward zero, so a delta of 3.7 pixels becomes 3.
		int i = (int)(mapController.currentPoint.x - mapController.downPoint.x);
		int j = (int)(mapController.currentPoint.y - mapController.downPoint.y);

		MapContainer.getSettings().setEnabled(true);
		RotateMapTask rotatemaptask = new RotateMapTask(i, j, mapController.downPoint.x, mapController.downPoint.y);
		// The scale is the gap between the two latest event times divided by 1000.
		moveState.setScale((mapController.lastEventTime - mapController.previousEventTime) / 1000D);
		rotatemaptask.setCallback(moveState);
		mapController.touchAction = rotatemaptask;

		mapController.updateDownPoint();
		mapController.cancelTouch();

		return false;
	}

	public static final class MapStateTag
	{
		public MapStateTag(DefaultConstructorMarker marker)
		{
			this();
		}

		public MapStateTag()
		{
		}
	}

	public final class ScaledMoveListener
		implements RotateMapTask.RotationCallback
	{

		public double scale;

		@Override
		public void onRotated(float x, float y)
		{
			// Average the new velocity with the previous one once a fling time has been recorded
			if (MapMove3DState.this.flingTime < 0.0D){
				MapMove3DState.this.velocity.set((float)((double)x / scale), (float)((double)y / scale));
			}else {
				MapMove3DState.this.velocity.x = (MapMove3DState.this.velocity.x + (float)((double)x / scale)) / 2.0F;
				MapMove3DState.this.velocity.y = (MapMove3DState.this.velocity.y + (float)((double)y / scale)) / 2.0F;
			}				
			// For example, x = 30 with scale 0.015 gives 2000; with a prior velocity of 1000, the
			// stored x becomes 1500.
			MapMove3DState.this.flingTime = scale;
		}

		public final void setScale(double d)
		{
			scale = d;
		}

		public ScaledMoveListener()
		{
			super();
		}
	}

	public MapMove3DState()
	{
		if (LOGGER != null)
			LOGGER.info("MapStateConstructor: MapMove3DState()");
	}

}
