/*
 * Reads the most recently used location in the native thread and reports it as a
 * UserSelectedLocation. runInNativeThread only stores the RecentLocations result, and
 * executeCallback, run from onEnd, turns it into either a filled success result or an empty
 * failure result.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.UserSelectedLocation;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.address.RoadPointAddressInfo;
import pl.galnovex.common.util.PrefKeys;

public class GetLastUserSelectedLocationAPIDirtyNativeTask extends APIDirtyNativeTask {
	protected static final String LOG_TAG = PrefKeys.classTag(GetLastUserSelectedLocationAPIDirtyNativeTask.class);
	
	public GetLastUserSelectedLocationAPIDirtyNativeTask(AutomapaApiCallbackable callbackable) {
		super(callbackable);
	}

	/**
	 * Null until runInNativeThread sets it; a null value, from any cause, selects the failure
	 * branch.
	 */
	RoadPointAddressInfo recentRoadPointAddressInfo;
	
	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		if (recentRoadPointAddressInfo != null) {
			ResultStatus resultStatus = new ResultStatus(true, "Done", 0);
			// Longitude is passed before latitude.
			automapaApiCallback.onGetLastUserSelectedLocation(new UserSelectedLocation(
					resultStatus,
					recentRoadPointAddressInfo.longitude, 
					recentRoadPointAddressInfo.latitude, 
					recentRoadPointAddressInfo.sCountry, 
					recentRoadPointAddressInfo.sLocality, 
					recentRoadPointAddressInfo.sPostCode, 
					recentRoadPointAddressInfo.sStreet, 
					recentRoadPointAddressInfo.sNumber, 
					recentRoadPointAddressInfo.sNumberSource
				));
		}
		else {
			// The failure result differs from success only in its flag: the message is still
			// "Done", the code is 0, both coordinates are 0 and every text field is empty.
			ResultStatus resultStatus = new ResultStatus(false, "Done", 0);
			automapaApiCallback.onGetLastUserSelectedLocation(new UserSelectedLocation(
					resultStatus,
					0, 
					0, 
					"", "", "", "", "", ""
				));
		}
	}

	@Override
	public void runInNativeThread() {
		recentRoadPointAddressInfo = RecentLocations.getRecentRoadPointAddressInfo();
	}

}
