/*
 * Reads the current route information from the native API and sends it back. runInNativeThread
 * stores the RoadInfo, and executeCallback hands it to onGetRoadInfo.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.common.api.model.RoadInfo;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmAPI;

public class GetRoadInfoAPINativeTask extends APINativeTask {

	public GetRoadInfoAPINativeTask(AutomapaApiCallbackable callbackable) {
		super(callbackable);
	}

	/**
	 * Null until runInNativeThread runs; the reply depends on that order.
	 */
	private RoadInfo roadInfo;

	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		automapaApiCallback.onGetRoadInfo(roadInfo);
	}

	@Override
	public void runInNativeThread() {
		roadInfo = AmAPI.getRoadInfo();
	}

}
