/*
 * Deletes the current route through the native API and replies with the status. runInNativeThread
 * stores the ResultStatus, and executeCallback later passes it to onDeleteRoad.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmAPI;

public class DeleteRoadAPIDirtyNativeTask extends APIDirtyNativeTask {

	public DeleteRoadAPIDirtyNativeTask(AutomapaApiCallbackable callbackable) {
		super(callbackable);
	}

	/**
	 * Stays null until runInNativeThread has run, so executeCallback sends null if it is called
	 * first.
	 */
	private ResultStatus resultStatus;

	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		automapaApiCallback.onDeleteRoad(resultStatus);
	}

	@Override
	public void runInNativeThread() {
		resultStatus = AmAPI.deleteRoad();
	}

}
