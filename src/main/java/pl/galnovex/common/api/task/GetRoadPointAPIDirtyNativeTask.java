/*
 * Reads one route point, chosen by number and mode, from the native API. runInNativeThread stores
 * the RoadPoint and executeCallback forwards it to onGetRoadPoint.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmAPI;

public class GetRoadPointAPIDirtyNativeTask extends APIDirtyNativeTask {

	public GetRoadPointAPIDirtyNativeTask(AutomapaApiCallbackable callbackable, int number, int mode) {
		super(callbackable);
		this.number = number;
		this.mode = mode;
	}

	private int number;
	private int mode;
	/**
	 * Null before runInNativeThread has run; whatever the engine returned, null included, is
	 * forwarded unchanged.
	 */
	private RoadPoint roadPoint;

	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		automapaApiCallback.onGetRoadPoint(roadPoint);
	}

	@Override
	public void runInNativeThread() {
		roadPoint = AmAPI.getRoadPoint(number, mode);
	}

}
