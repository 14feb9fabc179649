/*
 * Adds the given road points one by one through AmAPI.setRoadPoint and reports one ResultStatus
 * per point with onSetRoadPoints.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmAPI;

public class SetRoadPointsAPIDirtyNativeTask extends APIDirtyNativeTask {

	public SetRoadPointsAPIDirtyNativeTask(AutomapaApiCallbackable callbackable, List<RoadPoint> roadPoints) {
		super(callbackable);
		this.roadPoints = roadPoints;
	}

	private List<RoadPoint> roadPoints;
	private List<ResultStatus> resultStatuses;
	
	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		automapaApiCallback.onSetRoadPoints(resultStatuses);
	}

	@Override
	public void runInNativeThread() {
		resultStatuses = new ArrayList<ResultStatus>(roadPoints.size());
		// Points are sent in list order and each status is appended in the same order, so index i
		// of the result belongs to index i of the input. An empty list yields an empty result.
		for (RoadPoint roadPoint : roadPoints) {
			ResultStatus addRoadPointErrorCode = AmAPI.setRoadPoint(roadPoint);
			
			resultStatuses.add(addRoadPointErrorCode);
		}
	}

}
