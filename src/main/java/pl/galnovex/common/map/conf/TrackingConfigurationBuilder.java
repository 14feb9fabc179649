/*
 * Assembles a TrackingConfiguration of ten map drive-scale values: one 2D and one 3D value for
 * each of City, Middle, Review, POI and Manoeuvre. Six of the values come from setting providers
 * that the constructor gets from the app component. Each of these is read as the height of its
 * current FloatSizedItem. The other four are int preferences, widened to float. The constructor
 * only stores the providers and preferences, so every call to buildTrackingConfiguration reads the
 * current values again.
 */
package pl.galnovex.common.map.conf;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues;

import unnamed.CityDriveScaleSetting2;
import unnamed.RawResponse;
import unnamed.FloatSizedItem;
import unnamed.LogUtils2;
import unnamed.MiddleScale2dSetting;
import unnamed.DriveScale3DSettingsSlider;
import unnamed.Provider5;
import unnamed.ReviewScale2dSetting;
import unnamed.DriveScale3DSetting2;
import unnamed.ScaleValueUseCase;

public class TrackingConfigurationBuilder {
	protected final String LOG_TAG = LogUtils2.tagFor(TrackingConfigurationBuilder.class);
	/**
	 * Each provider group runs in the order City, Middle, Review: the first provider feeds City,
	 * the second Middle and the third Review, for 2D here and for 3D below.
	 */
	private final Provider5<CityDriveScaleSetting2> scale2dFirstSettingUseCase;
	private final Provider5<MiddleScale2dSetting> scale2dSecondSettingUseCase;
	private final Provider5<ReviewScale2dSetting> scale2dThirdSettingUseCase;

	private final Provider5<RawResponse> scale3dFirstSettingUseCase;
	private final Provider5<DriveScale3DSettingsSlider> scale3dSecondSettingUseCase;
	private final Provider5<DriveScale3DSetting2> scale3dThirdSettingUseCase;

	/**
	 * Default shared preferences of the app context, the only source of the POI and Manoeuvre
	 * scales.
	 */
	private final SharedPreferences preferences;
	private Display display;


	public TrackingConfigurationBuilder(){
		Context context = AppBase.getAppCtx();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Needs a live application context from AppBase: getSystemService is called on it
		// directly.
		display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The provider getters are used with their names as they stand; only their element types
		// tie each one to a scale.
		this.scale2dFirstSettingUseCase = AppBase.getAppComponent().showNavigation();
		this.scale2dSecondSettingUseCase = AppBase.getAppComponent().showAutomapa2();
		this.scale2dThirdSettingUseCase = AppBase.getAppComponent().showProlongation2();
		this.scale3dFirstSettingUseCase = AppBase.getAppComponent().showContextMenuAddEditFavoriteDialog();
		this.scale3dSecondSettingUseCase = AppBase.getAppComponent().openAutoRadar();
		this.scale3dThirdSettingUseCase = AppBase.getAppComponent().showInternetConnectionDialog();
	}

	private float mapDriveScaleCity2D(){
		return mapScaleNativeValue(scale2dFirstSettingUseCase.get());
	}
	private float mapDriveScaleCity3D(){
		return mapScaleNativeValue(scale3dFirstSettingUseCase.get());
	}

	/**
	 * getInt returns the default when the key is absent, and the int is widened to float on
	 * return; a value stored under the key with another type makes getInt throw
	 * ClassCastException.
	 */
	private float mapDriveScaleManoeuvre2D(){
		return preferences.getInt(SettingsValues.MapSettings.mapDriveScaleManoeuvre2dKey, SettingsValues.MapSettings.mapDriveScaleManoeuvre2dDefault);
	}
	private float mapDriveScaleManoeuvre3D(){
		return preferences.getInt(SettingsValues.MapSettings.mapDriveScaleManoeuvre3dKey, SettingsValues.MapSettings.mapDriveScaleManoeuvre3dDefault);
	}

	private float mapDriveScaleMiddle2D(){
		return mapScaleNativeValue(scale2dSecondSettingUseCase.get());
	}
	private float mapDriveScaleMiddle3D(){
		return mapScaleNativeValue(scale3dSecondSettingUseCase.get());
	}

	private float mapDriveScalePOI2D(){
		return preferences.getInt(SettingsValues.MapSettings.mapDriveScalePoi2dKey, SettingsValues.MapSettings.mapDriveScalePoi2dDefault);
	}
	private float mapDriveScalePOI3D(){
		return preferences.getInt(SettingsValues.MapSettings.mapDriveScalePoi3dKey, SettingsValues.MapSettings.mapDriveScalePoi3dDefault);
	}

	private float mapDriveScaleReview2D() {
		return mapScaleNativeValue(scale2dThirdSettingUseCase.get());
	}
	private float mapDriveScaleReview3D(){
		return mapScaleNativeValue(scale3dThirdSettingUseCase.get());
	}

	/**
	 * Shared by all six provider-backed scales despite the parameter name: it casts getCurrent()
	 * to FloatSizedItem and returns its height, so a current value of any other type throws
	 * ClassCastException.
	 */
	private float mapScaleNativeValue(ScaleValueUseCase driveScaleCity3D) {
		FloatSizedItem currentValue = (FloatSizedItem)driveScaleCity3D.getCurrent();
		return currentValue.getHeight();
	}

	/**
	 * Every getter runs at call time, so the result reflects the settings at this moment. The last
	 * with-call returns the TrackingConfiguration that is handed back.
	 */
	public TrackingConfiguration buildTrackingConfiguration(){
		return new TrackingConfiguration()
				.withMapDriveScaleCity2D(mapDriveScaleCity2D())
				.withMapDriveScaleMiddle2D(mapDriveScaleMiddle2D())
				.withMapDriveScaleReview2D(mapDriveScaleReview2D())
				.withMapDriveScaleCity3D(mapDriveScaleCity3D())
				.withMapDriveScaleMiddle3D(mapDriveScaleMiddle3D())
				.withMapDriveScaleReview3D(mapDriveScaleReview3D())
				.withMapDriveScalePOI2D(mapDriveScalePOI2D())
				.withMapDriveScalePOI3D(mapDriveScalePOI3D())
				.withMapDriveScaleManoeuvre2D(mapDriveScaleManoeuvre2D())
				.withMapDriveScaleManoeuvre3D(mapDriveScaleManoeuvre3D());
	}
}
