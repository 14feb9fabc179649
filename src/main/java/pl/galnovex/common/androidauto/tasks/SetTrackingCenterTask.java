package pl.galnovex.common.androidauto.tasks;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public final class SetTrackingCenterTask extends DirtyNativeTask {

	public SetTrackingCenterTask(boolean isLeftScreenOccupied) {
		this.isLeftScreenOccupied = isLeftScreenOccupied;
	}

	@Override
	public void runInNativeThread() {
		boolean internalState = AutoMapaCarAppService.Companion.isServiceAvailable();
		// The tracking center is 0.7 only while the car app service runs and the left screen is occupied;
		// otherwise it is 0.5.
		Automapa.setTrackingCenter((float)((boolean)(internalState && this.isLeftScreenOccupied) ? 0.7 : 0.5));
	}

	public boolean isLeftScreenOccupied;
}
