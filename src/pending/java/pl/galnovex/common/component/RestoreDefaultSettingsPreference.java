/*
 * Confirmation preference that restores default settings: restoreDefaults flags "amRestoreState",
 * collects state keys, log tags and "amPilotControlReplaced_" keys into an AppPreferences batch
 * and saves it. It then reads each drive-scale slider map for manoeuvre and POI in 2D and 3D,
 * writes the third key of each back through AmSettings, resets map, route, license and online-info
 * state, and restarts the map activity from the hosting Activity. The license number, email,
 * device id and hardware id keys are never added to the batch.
 */
package pl.galnovex.common.component;
import pl.galnovex.common.settings.SettingsValues;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceManager;
import androidx.appcompat.view.ContextThemeWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.Set;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.MapOnlineInfoDialog;

import unnamed.AppPreferences;
import unnamed.PreferenceStore2;
import unnamed.DriveScaleType;
import unnamed.LicenseManager;
import unnamed.LogTags;
import unnamed.MapSettings;
import unnamed.RouteState;
import unnamed.StateKeys;

public class RestoreDefaultSettingsPreference extends ConfirmationPreference {

	private static final String logTag = LogTags.tagFor(RestoreDefaultSettingsPreference.class);
	/**
	 * Keys that addKeyIfNotPreserved refuses to add, so restoring leaves these license and
	 * hardware values alone.
	 */
	private static final String[] preservedKeys = {
		SettingsValues.GeneralSettings.generalLicenseNumberKey,
		SettingsValues.GeneralSettings.generalLicenseEmailKey,
		SettingsValues.GeneralSettings.generalLicenseDeviceIdKey,
		SettingsValues.GeneralSettings.generalHwidKey
	};


	public RestoreDefaultSettingsPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void restoreDefaults() {

		AppPreferences prefs = new AppPreferences();
		prefs.put("amRestoreState", true);

		float manoeuvreScaleDefault2D;
		float manoeuvreScaleDefault3D;
		float poiScaleDefault2D;
		float poiScaleDefault3D;

		String[] stateKeys = StateKeys.getKeys();
		for (String stateKey : stateKeys) {
			addKeyIfNotPreserved(prefs, stateKey);
		}

		PreferenceStore2.putValue("amAddressLabelType", "");
		String[] tagsStrings = LogTags.all();
		for (String tagsString : tagsStrings) {
			prefs.addKey(tagsString);
		}

		// Stored keys starting with "amPilotControlReplaced_" are found by scanning every key in
		// the default shared preferences, since these keys are not listed in StateKeys.
		Map<String, ?> stringMap = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getAll();
		Set<String> stringSet = stringMap.keySet();
		for (String key : stringSet) {
			if (key.startsWith("amPilotControlReplaced_")) {
				prefs.addKey(key);
			}
		}

		// The batch is saved before the drive scales are read and written back through AmSettings.
		prefs.save();

		manoeuvreScaleDefault2D = getDriveScale(DriveScaleType.MANOEUVRE, false);
		manoeuvreScaleDefault3D = getDriveScale(DriveScaleType.MANOEUVRE, true);
		poiScaleDefault2D = getDriveScale(DriveScaleType.POI, false);
		poiScaleDefault3D = getDriveScale(DriveScaleType.POI, true);


		AmSettings.mapDriveScaleManoeuvre2D(manoeuvreScaleDefault2D);
		AmSettings.mapDriveScaleManoeuvre3D(manoeuvreScaleDefault3D);
		AmSettings.mapDriveScalePOI2D(poiScaleDefault2D);
		AmSettings.mapDriveScalePOI3D(poiScaleDefault3D);

		MapSettings.setRestoring(true);
		MapSettings.setDefaults(true);
		RouteState.reset();
		LicenseManager.resetLicenseState();
		MapOnlineInfoDialog.reset();
		// getActivity may return null if the preference's context is neither an Activity nor a
		// ContextThemeWrapper around one.
		MapActivity.restartAfterDelay(getActivity(this));
	}

	/**
	 * Returns the third key in the slider map's key-set iteration order, or -1 when the map has
	 * fewer than three keys.
	 */
	private float getDriveScale(DriveScaleType driveScaleType, boolean is3D) {
		Map<Float, Float> zoomMap = getDriveScaleMap(driveScaleType, is3D);
		Set<Float> keySet = zoomMap.keySet();
		Float[] keysArray = new Float[keySet.size()];
		keysArray = keySet.toArray(keysArray);
		if (keysArray.length >= 3) {
			return keysArray[2];
		} else {
			return -1.0F;
		}
	}

	private Map<Float, Float> getDriveScaleMap(DriveScaleType driveScaleType, boolean is3D) {
		if (is3D) {
			return AmSettings.mapDriveScale3DForSlider(driveScaleType.getKey());
		} else {
			return AmSettings.mapDriveScale2DForSlider(driveScaleType.getKey());
		}
	}

	@Override
	protected String getDialogMessage(Context context, String format) {
		// The passed format is ignored; the message always comes from dialogMessageId.
		format = context.getString(dialogMessageId);
		return format;
	}

	private boolean addKeyIfNotPreserved(AppPreferences prefs, String key) {
		for (String preservedKey : preservedKeys) {
			if (preservedKey.equals(key)) {
				return false;
			}
		}
		prefs.addKey(key);
		return true;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		TextView title = (TextView) view.findViewById(android.R.id.title);
		if (title != null) {
			title.setSingleLine(false);
		}
	}

	/**
	 * Handles both a plain Activity context and an androidx ContextThemeWrapper whose base context
	 * is an Activity; any other context gives null.
	 */
	public static Activity getActivity(Preference pref) {
		Context pCtx = pref.getContext();
		if (pCtx instanceof ContextThemeWrapper) {
			ContextThemeWrapper wContext = (ContextThemeWrapper) pCtx;
			if (wContext.getBaseContext() instanceof Activity) {
				return (Activity) wContext.getBaseContext();
			}
		} else if (pCtx instanceof Activity) {
			return (Activity) pCtx;
		}
		return null;
	}


}
