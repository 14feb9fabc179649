/*
 * Answers a road-load request with an unconditional success. runInNativeThread does nothing, and
 * executeCallback always sends onLoadRoad a status with success true, an empty message and code 0.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.util.PrefKeys;

public class RoadLoadReturnResultNativeTask extends APINativeTask {
	protected final String LOG_TAG = PrefKeys.objectTag(this);

	public RoadLoadReturnResultNativeTask(AutomapaApiCallbackable callbackable) {
		super(callbackable);
	}

	AutomapaApiCallbackable callbackable;
	
	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		automapaApiCallback.onLoadRoad(new ResultStatus(true, "", 0));
	}

	@Override
	public void runInNativeThread() {
	}

}
