/*
 * Picks and caches one HTTP client wrapper, based on OkHttp unless the debug preference names the
 * Apache client. getInstance and reset share two static fields under the class lock. A changed
 * preference or an earlier reset makes the next getInstance build a new wrapper.
 */
package pl.galnovex.Components;

import pl.galnovex.Components.annotation.ProguardKeep;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.PrefKeys;

import unnamed.LogUtils2;

@ProguardKeep
public class NativeNetWrapperFactory {
	
	public static final String OKHTTP_CLIENT = "OkHttpClient";
	public static final String APACHE_HTTP_CLIENT = "ApacheHttpClient";
	
	private static final String LOG_TAG = PrefKeys.classTag(NativeNetWrapperFactory.class);
	
	private static INativeNetWrapper currentImplementation = null;
	/**
	 * Holds the raw preference string, not the normalised name, so any unrecognised value still
	 * yields the OkHttp wrapper.
	 */
	private static String currentImplementationType = null;
	
	public static String getCurrentImplementation() {
		String prefsType = DebugProperties.getInstance().getHttpClientImplementation();
		if(APACHE_HTTP_CLIENT.equals(prefsType)) {
			return APACHE_HTTP_CLIENT;
		}
		return OKHTTP_CLIENT;
	}
	
	public static synchronized INativeNetWrapper getInstance() {
		String prefsType = DebugProperties.getInstance().getHttpClientImplementation();
		if(currentImplementation == null || !prefsType.equals(currentImplementationType)) {
			currentImplementationType = prefsType;
			if(APACHE_HTTP_CLIENT.equals(prefsType)) {
				currentImplementation = new NativeNetWrapperApacheImpl();
			} else {
				currentImplementation = new NativeNetWrapperOkHttp();
			}
		}
		return currentImplementation;
	}
	
	public static synchronized void reset() {
		if(currentImplementation != null) {
			try {
				currentImplementation.destroy();
			} catch(Exception ignored) {
				LogUtils2.logError(LOG_TAG, "Error destroying current implementation", ignored);
			}
			// Cleared even when destroy throws, so the next getInstance creates a fresh wrapper.
			currentImplementation = null;
			currentImplementationType = null;
		}
	}
}
