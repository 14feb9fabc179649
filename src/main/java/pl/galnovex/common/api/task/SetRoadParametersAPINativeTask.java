/*
 * Normalizes a caller's RoadParameters, applies them natively and, if that succeeds, writes them
 * back into the vehicle preferences. The setters change the passed object in place, so both
 * AmAPI.setRoadParameters and the stored preferences see the rounded and clamped values.
 * executeCallback reports the status returned by AmAPI.setRoadParameters.
 */
package pl.galnovex.common.api.task;

import android.os.RemoteException;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.service.AutomapaApiCallbackWrapper;
import pl.galnovex.common.api.service.AutomapaApiCallbackable;
import pl.galnovex.common.jni.AmAPI;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;

import unnamed.PreferenceStore2;

public class SetRoadParametersAPINativeTask extends APINativeTask {

	public SetRoadParametersAPINativeTask(AutomapaApiCallbackable callbackable, RoadParameters roadParameters) {
		super(callbackable);
		this.roadParameters = roadParameters;
	}

	private RoadParameters roadParameters;

	private ResultStatus resultStatus;
	
	@Override
	public void executeCallback(AutomapaApiCallbackWrapper automapaApiCallback) throws RemoteException {
		automapaApiCallback.onSetRoadParameters(resultStatus);
	}

	@Override
	public void runInNativeThread() {
		// Rounds the border detour up to the next allowed step. For example, 12000 becomes 15000,
		// zero or negative becomes 0, and anything above 100000 jumps to 1000000 rather than to a
		// next step.
		int borderDetour = roadParameters.getBorderDetour();
		if (borderDetour <= 0) {
			roadParameters.setBorderDetour(0);
		} else if (borderDetour <= 10000) {
			roadParameters.setBorderDetour(10000);
		} else if (borderDetour <= 15000) {
			roadParameters.setBorderDetour(15000);
		} else if (borderDetour <= 25000) {
			roadParameters.setBorderDetour(25000);
		} else if (borderDetour <= 30000) {
			roadParameters.setBorderDetour(30000);
		} else if (borderDetour <= 35000) {
			roadParameters.setBorderDetour(35000);
		} else if (borderDetour <= 40000) {
			roadParameters.setBorderDetour(40000);
		} else if (borderDetour <= 50000) {
			roadParameters.setBorderDetour(50000);
		} else if (borderDetour <= 60000) {
			roadParameters.setBorderDetour(60000);
		} else if (borderDetour <= 70000) {
			roadParameters.setBorderDetour(70000);
		} else if (borderDetour <= 80000) {
			roadParameters.setBorderDetour(80000);
		} else if (borderDetour <= 90000) {
			roadParameters.setBorderDetour(90000);
		} else if (borderDetour <= 100000) {
			roadParameters.setBorderDetour(100000);
		} else if (borderDetour > 100000) {
			roadParameters.setBorderDetour(1000000);
		}

		// round U-turn avoid detour distance
		int uTurnDetour = roadParameters.getuTurnDetour();
		// Steps run from 1000 to 4000; for example 2500 becomes 3000, and any value above 4000
		// becomes 5000.
		if (uTurnDetour <= 0) {
			roadParameters.setuTurnDetour(0);
		} else if (uTurnDetour <= 1000) {
			roadParameters.setuTurnDetour(1000);
		} else if (uTurnDetour <= 2000) {
			roadParameters.setuTurnDetour(2000);
		} else if (uTurnDetour <= 3000) {
			roadParameters.setuTurnDetour(3000);
		} else if (uTurnDetour <= 4000) {
			roadParameters.setuTurnDetour(4000);
		} else if (uTurnDetour > 4000) {
			roadParameters.setuTurnDetour(5000);
		}

		// clamp road class to 2..6
		int roadClass = roadParameters.getRoadClass();
		// For example, 1 becomes 2 and 9 becomes 6; values already in range are left alone.
		if (roadClass < 2) {
			roadParameters.setRoadClass(2);
		} else if (roadClass > 6) {
			roadParameters.setRoadClass(6);
		}

		// clamp ucType to 0..6
		int ucType = roadParameters.getUcType();
		// ucType is clamped but not written to the preferences below.
		if (ucType < 0) {
			roadParameters.setUcType(0);
		} else if (ucType > 6) {
			roadParameters.setUcType(6);
		}

		// action after road calculate
		int actionAfterRoadCalculate = roadParameters.getActionAfterRoadCalculate();
		// Clamped to 0..3; for example 5 becomes 3.
		if (actionAfterRoadCalculate < 0) {
			roadParameters.setActionAfterRoadCalculate(0);
		} else if (actionAfterRoadCalculate > 3) {
			roadParameters.setActionAfterRoadCalculate(3);
		}
		// The status is kept for executeCallback and decides whether the preferences are updated.
		resultStatus = AmAPI.setRoadParameters(roadParameters);

		// Preferences are written only on success, so a rejected request leaves the stored
		// settings unchanged.
		if (resultStatus.isSuccess()) {
			int ferriesParamUserDef = roadParameters.getFerriesParameters();
			int tollParamUserDef = roadParameters.getTollsParameters();
			int highwaysParamUserDef = roadParameters.getHighwaysParameters();
			PreferenceStore2 preferences = new PreferenceStore2();
			String roadParametersHighways = getRoadParameters(highwaysParamUserDef);
			preferences.put(VehicleSettings.routeParametersHighwaysKey, roadParametersHighways);
			String roadParametersTollRoads = getRoadParameters(tollParamUserDef);
			preferences.put(VehicleSettings.routeParametersTollRoadsKey, roadParametersTollRoads);
			String roadParametersFerries = getRoadParameters(ferriesParamUserDef);
			preferences.put(VehicleSettings.routeParametersFerriesKey, roadParametersFerries);
			// The three numeric types are stored as resource strings, while road class and both
			// detours are stored as decimal text. For example, a border detour of 12000 is stored
			// as "15000".
			preferences.put(VehicleSettings.routeOverburdenToAvoidRoadCategoriesKey, String.valueOf(roadParameters.getRoadClass()));
			preferences.put(VehicleSettings.routeOverburdenToAvoidReverseKey, String.valueOf(roadParameters.getuTurnDetour()));
			preferences.put(VehicleSettings.routeOverburdenToAvoidCrossBordersKey, String.valueOf(roadParameters.getBorderDetour()));
			preferences.put(VehicleSettings.routeAfterCreatingRouteKey, getRouteAfterCreating(roadParameters.getActionAfterRoadCalculate()));
			preferences.commit();
		}
	}

	/**
	 * Maps 0 to the accept entry; 2 and every other value, including 1, map to the skip entry.
	 */
	private String getRoadParameters(int roadParametersType) {
		String roadParameters = null;

		switch (roadParametersType) {
		case 0:
			roadParameters = AppBase.getStringByResId(R.string.settings_route_parameters_entry_accept);
			break;
		case 2:
			roadParameters = AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip);
			break;
		default:
			roadParameters = AppBase.getStringByResId(R.string.settings_route_parameters_entry_skip);
			break;
		}

		return roadParameters;
	}

	/**
	 * Maps 1 to the road info dialog and 2 to the first maneuver. 0, 3 and any other value map to
	 * showing the road, so 3, though kept by the clamp above, stores the same entry as 0.
	 */
	private String getRouteAfterCreating(int routeAfterCreatingAction) {
		String routeAfterCreating = null;
		switch (routeAfterCreatingAction) {
		case 1:
			routeAfterCreating = AppBase.getStringByResId(R.string.settings_route_after_creating_route_show_roadinfo_dlg);
			break;
		case 2:
			routeAfterCreating = AppBase.getStringByResId(R.string.settings_route_after_creating_route_show_first_maneuver);
			break;
		default:
			routeAfterCreating = AppBase.getStringByResId(R.string.settings_route_after_creating_route_show_road);
			break;
		}
		return routeAfterCreating;
	}

}
