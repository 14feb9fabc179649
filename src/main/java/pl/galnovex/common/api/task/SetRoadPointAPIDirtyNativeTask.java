/*
 * Writes one route point to the native API. The constructor's RoadPoint goes to setRoadPoint on
 * the native thread, and the returned status goes to onSetRoadPoint.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmAPI;

public class SetRoadPointAPIDirtyNativeTask extends APIDirtyNativeTask {

	public SetRoadPointAPIDirtyNativeTask(AutomapaApiCallbackable callbackable, RoadPoint roadPoint) {
		super(callbackable);
		this.roadPoint = roadPoint;
	}

	/**
	 * Held as given, without a copy, so the engine sees the object's state at the time
	 * runInNativeThread runs.
	 */
	private RoadPoint roadPoint;
	private ResultStatus resultStatus;

	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		automapaApiCallback.onSetRoadPoint(resultStatus);
	}

	@Override
	public void runInNativeThread() {
		resultStatus = AmAPI.setRoadPoint(roadPoint);
	}

}
