/*
 * Reads the highways, toll roads and ferries preferences and converts each AcceptMode to a numeric
 * type. It then asks the native layer for the matching RoadParameters, which executeCallback later
 * passes to onGetRoadParameters. The roadParameters field carries the result from
 * runInNativeThread to executeCallback.
 */
package pl.galnovex.common.api.task;

import android.content.Context;
import android.os.RemoteException;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmAPI;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;

import unnamed.AcceptMode;

public class GetRoadParametersAPINativeTask extends APINativeTask {

	public GetRoadParametersAPINativeTask(AutomapaApiCallbackable callbackable) {
		super(callbackable);
	}

	private RoadParameters roadParameters;

	/**
	 * Maps ACCEPT to 0 and ASK to 2; any other mode falls to the default of 1. For example, a
	 * ferries preference loaded as ASK becomes 2.
	 */
	private int getRoadParametersUcType(AcceptMode acceptMode) {
		int result;
		
		switch (acceptMode) {
		case ACCEPT:
			result = 0;
			break;

		case ASK:
			result = 2;
			break;

		default:
			result = 1;
			break;
		}
		
		return result;
	}

	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		// Sends whatever runInNativeThread stored; the field is null if that method has not run.
		automapaApiCallback.onGetRoadParameters(roadParameters);
	}

	@Override
	public void runInNativeThread() {
		Context appCtx = AppBase.getAppCtx();
		
		AcceptMode roadParametersHighwaysAcceptMode = AcceptMode.loadFromPreferences(appCtx, VehicleSettings.routeParametersHighwaysKey, VehicleSettings.routeParametersHighwaysDefault);
		int roadParametersHighwaysType = getRoadParametersUcType(roadParametersHighwaysAcceptMode);
		
		AcceptMode roadParametersTollRoadsAcceptMode = AcceptMode.loadFromPreferences( appCtx, VehicleSettings.routeParametersTollRoadsKey, VehicleSettings.routeParametersTollRoadsDefault);
		int roadParametersTollRoadsType = getRoadParametersUcType(roadParametersTollRoadsAcceptMode);

		// Ferries
		AcceptMode roadParametersFerriesAcceptMode = AcceptMode.loadFromPreferences(appCtx, VehicleSettings.routeParametersFerriesKey, VehicleSettings.routeParametersFerriesDefault);
		int roadParametersFerriesType = getRoadParametersUcType(roadParametersFerriesAcceptMode);

		// The three types are passed in the order highways, toll roads, ferries.
		roadParameters = AmAPI.getRoadParameters(roadParametersHighwaysType, roadParametersTollRoadsType, roadParametersFerriesType);
	}

}
