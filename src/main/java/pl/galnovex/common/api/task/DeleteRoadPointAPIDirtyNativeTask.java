/*
 * Deletes one route point through the native API. The constructor keeps number and mode,
 * runInNativeThread passes them to deleteRoadPoint and stores the status, and executeCallback
 * sends that status to onDeleteRoadPoint.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmAPI;

public class DeleteRoadPointAPIDirtyNativeTask extends APIDirtyNativeTask {

	public DeleteRoadPointAPIDirtyNativeTask(AutomapaApiCallbackable callbackable, int number, int mode) {
		super(callbackable);
		this.number = number;
		this.mode = mode;
	}

	/**
	 * Passed to deleteRoadPoint as given, with no range check here.
	 */
	private int number;
	private int mode;
	private ResultStatus resultStatus;

	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		automapaApiCallback.onDeleteRoadPoint(resultStatus);
	}

	@Override
	public void runInNativeThread() {
		resultStatus = AmAPI.deleteRoadPoint(number, mode);
	}

}
