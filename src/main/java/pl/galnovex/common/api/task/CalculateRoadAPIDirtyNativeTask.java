/*
 * Starts a route calculation and reports its outcome later rather than from onEnd. executeCallback
 * is empty, so the base class sends nothing, and the only onCalculateRoad call comes from the task
 * queued for the route-calculated receiver.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmAPI;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AbstractNativeTask;

public class CalculateRoadAPIDirtyNativeTask extends APIDirtyNativeTask {
	private final String LOG_TAG = PrefKeys.objectTag(this);

	public CalculateRoadAPIDirtyNativeTask(AutomapaApiCallbackable callbackable) {
		super(callbackable);
	}

	@Override
	public void runInNativeThread() {
		AmAPI.calculateRoad();
		// the result is reported once the route calculation has finished
		AppBase.scheduleTaskInOnRouteCalculatedBroadcastReceiver(new AbstractNativeTask() {
			
			@Override
			public void runInNativeThread() {
				ResultStatus resultStatus = AmAPI.createCalculateRoadResultStatus();

				// The wrapper is looked up when the queued task runs, not when the calculation
				// starts, and a null wrapper simply skips the report.
				AutomapaApiCallbackWrapper automapaApiCallback = CalculateRoadAPIDirtyNativeTask.this.callbackable.getAutomapaApiCallback();
				if (automapaApiCallback != null) {
					try {
						automapaApiCallback.onCalculateRoad(resultStatus);
					}
					catch (Exception ex) {
						// callback failures are ignored
					}
				}
			}
		});
	}

	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
	}


}
