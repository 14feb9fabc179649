/*
 * Builds the JSON body and endpoint URL for a license report sent to the map cloud server. Callers
 * use sendReport, which hands a report type to the app's map-cloud sync logic; a task constructed
 * with a context string then fills buildJson from the registry's token, the current license, the
 * parsed app version, device build fields and the map engine versions. getUrl combines the cloud
 * server name, device id and app code.
 */
package pl.galnovex.common.mapcloud.async;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.rpc.model.Version;
import pl.galnovex.core.mapcloud.MapCloudRegistry;

import unnamed.ClassRegistry;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.LicenseManagerWrapper;
import unnamed.LibCore;
import unnamed.LicenseUrls;
import unnamed.MapCloudTask;
import unnamed.ResultCallback10;

public class LicenseReportTask
	extends MapCloudTask {
	static {
		ClassRegistry.register(LicenseReportTask.class);
	}
	/**
	 * Each constant's getName returns the same text as the constant's own name, so the wire value
	 * and the Java name must be kept in step if either is renamed.
	 */
	public static enum ReportType {
			login {
				public String getName() {
					return "login";
				}
			},
			registration {
				public String getName() {
					return "registration";
				}
			},
			license_check {
				public String getName() {
					return "license_check";
				}
			},
			daily_report {
				public String getName() {
					return "daily_report";
				}
			};
		public abstract String getName();
		
	}
	public final String reportContext;
	/**
	 * Passes the enum itself to the sync logic rather than a string.
	 */
	public static void sendReport(ReportType type  , ResultCallback10 callback) {
		GpsStateAwareApplication.getMapCloudSyncLogic().sendLicenseReport(type, callback);
	}
	
	public LicenseReportTask(Context appCtx, String reportContext , ResultCallback10 callback) {
		super(appCtx, callback);
		// Stored as given and written unchanged into the report_context field of every payload
		// this task builds.
		this.reportContext = reportContext;
	}
	@Override
    public JSONObject buildJson(Context appCtx, MapCloudRegistry registry) throws JSONException {
		// Both version fields start empty so the report still carries the keys when version
		// parsing fails.
		String amBuild = "";
		JSONObject postData = new JSONObject();
		postData.put("uu" , registry.getUuToken());
		LicenseManagerWrapper lmw = AppBase.getLicenseManager();
		LicenseInfo license = lmw.getLicense(AppBase.getAppCtx());
		postData.put("report_context" , reportContext);
		postData.put("license_valid" , license.isValid());
		// Trial licenses report the literal "TRIAL" instead of a license number.
		postData.put("license_number" , license.isTrial() ? "TRIAL" : license.getNumber());
		postData.put("expiry_date" , lmw.getExpiryDate());
		postData.put("license_type" , license.getLicenseType());
		postData.put("map_name" , lmw.getMapName());
		postData.put("os_name" , "Android");
		// True when the license is a Play Store license or an offline-only license.
		postData.put("license_imsi_lock" , license.isPlayStoreLicense() || license.isOfflineOnly());
		postData.put("am_type" , AppBase.getVersionTag().trim());
		String s = AppBase.getCanonicalAppVersion();
		String amVersion = "";
	    try {
	      Version v = Version.parseVersion(s);
	      // For example, a parsed version with major 1, minor 2, build 3 and revision 4 gives
	      // am_version "1.2.3" and am_build "4".
	      amVersion = v.major + "." + v.minor + "." + v.build;
	      amBuild = "" + v.revision;
	    }
	    catch (DownloadException e) {}
	    
	    
		postData.put("am_version" , amVersion);
		postData.put("am_build" , amBuild);
		postData.put("os_version" , Build.VERSION.RELEASE);
		postData.put("manufacturer" , Build.MANUFACTURER);
		postData.put("product" , Build.PRODUCT);
		postData.put("model" , Build.MODEL);
		// Always sent as a fixed "?" placeholder.
		postData.put("msisdn" , "?");
		postData.put("sdk" , Build.VERSION.SDK_INT);
		postData.put("aqc" , AppBase.getAqCVersion());
		postData.put("fake_mfc" , AppBase.getFakeMFCVersion());
		postData.put("map_format" , GpsStateAwareApplication.getAutoMapa().getMapFormatVersion());
		postData.put("bst" , GpsStateAwareApplication.getAutoMapa().getBstVersion());
	    
	    return postData;
    }
	
	/**
	 * Empty on purpose: this task does nothing on progress or start.
	 */
	@Override
    public void onProgress(int progress) {
	}
	
	@Override
    public void onStart() {	
	}
	
	@Override
    public String getUrl() {
		return LicenseUrls.buildReportUrl(ServerNames.getMCServerName(), AppBase.getAutomapaDeviceId(), LibCore.getInstance().getAppCode());
	}
}
