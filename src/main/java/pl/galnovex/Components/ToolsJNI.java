/*
 * Holds the Application and HostConfig in static fields set by JNISetup and exposes static getters
 * that forward to them, covering resources, storage, the native library directory, pixel order and
 * assertion reporting. JNISetup must run first. Most getters dereference config without a check
 * and throw NullPointerException before setup, while isFlagDebuggable returns false and
 * reportAssertion ignores the call.
 */
package pl.galnovex.Components;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

import pl.galnovex.Components.annotation.ProguardKeep;

import unnamed.EnvironmentManager;

/**
 * Klasa agregująca akcesory do zasobów (kolor, string,...).
 * Pełni też rolę pośrednika między NDK gdzie nie ma dostępu
 * do {@link android.content.Context}
 */
@ProguardKeep
public class ToolsJNI {

	/**
	 * Package-private, so HostAccess and AssertionReporter read these directly.
	 */
	static Application			application;
	static HostConfig			config;

	public static void JNISetup(String nativeLibName, Application app, HostConfig cfg) {
		if(cfg == null){
			throw new NullPointerException("non null config is mandatory");
		}
		// Both fields are set before System.loadLibrary, so they are already in place while the
		// library loads.
		application = app;
		config = cfg;
		System.loadLibrary(nativeLibName);
	}

	public static Boolean	getBooleanResource(String res){
		return config.getBooleanResource2(res);
	}
	public static Integer	getColorResource(String res){
		return config.getColorResource2(res);
	}
	public static Float		getDimensionResource(String res){
		return config.getDimensionResource2(res);
	}
	public static File		getExternalStorageDir(){
		return config.getExternalStorageDir2();
	}
	public static String    getNativeLibraryDir(){
		if(application == null){
			throw new NullPointerException("no application context, call JNISetup first");
		}
		ApplicationInfo ai = null;
		try {
			ai = application.getPackageManager().getApplicationInfo(application.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("no such package: "+application.getPackageName(), e);
		}
		// The fallback is returned only when getApplicationInfo gives null; an unknown package
		// throws instead.
		final String fallback = "/data/data/"+application.getPackageName()+"/lib";
		return ai != null ? ai.nativeLibraryDir : fallback;
	}
	public static String 	getStringResource(String res){
		return config.getStringResource2(res);
	}
	public static boolean 	isBgrPixelOrder(){
		if(config == null){
			throw new RuntimeException("null host config; ToolsJNI must be initialized by calling JNISetup");
		}
		return config.isBgrPixelOrder2();
	}

	public static boolean isFlagDebuggable() {
		if(application == null){
			return false;
		}
		// Tests the FLAG_DEBUGGABLE bit of the application's flags.
		boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		return debuggable;
	}
	public static boolean isSimulator(){
		return EnvironmentManager.isEmulator();
	}
	public static void showAssertDlg(String title, String message) {
		AssertionReporter.reportAssertion(title, message);
	}

	public interface HostConfig {
		AssertMode getAssertMode();
		String	getBrandName();
		/** Small icon of the assertion/error notification. */
		int		getErrorNotificationIcon();
		Boolean	getBooleanResource2(String res);
		Integer	getColorResource2(String res);
		Float	getDimensionResource2(String res);
		File	getExternalStorageDir2();
		String 	getStringResource2(String res);
		boolean isBgrPixelOrder2();
	}

	/**
	 * Read by reportAssertion. LOG_ONLY writes to logcat only. Both UNIQUE modes write a report
	 * file only for a title/message pair not recorded yet. NOTIFY_AND_LOG also skips logcat for
	 * repeats, and NOTIFY_LOG_ALL logs every occurrence.
	 */
	public enum AssertMode {
		/** no assertion handling */
		DISABLED,
		LOG_ONLY,
		UNIQUE_MESSAGE_NOTIFY_AND_LOG,
		UNIQUE_MESSAGE_NOTIFY_LOG_ALL,
		/**
		 * add to log and notify allways,
		 * multiple assertions with same backtrace not filtered.
		 */
		ALL;
	}
}
