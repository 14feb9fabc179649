/*
 * Maps the four accept choices, stored as preference strings, onto the JNI Accept values.
 */
package pl.galnovex.common.route.routeselection.model;

import android.content.Context;

import pl.galnovex.common.jni.route.Accept;

import androidx.preference.PreferenceManager;

public enum AcceptType {
	ACCEPT("ACCEPT", Accept.ACCEPT),
	ASK("ASK", Accept.ASK),
	SKIP("SKIP", Accept.SKIP),
	DONTCHANGE("DONTCHANGE", Accept.DONTCHANGE);

	private String comparisonCode;
	private Accept jniType;

	AcceptType(String comparisonCode, Accept jniType) {
		this.comparisonCode = comparisonCode;
		this.jniType = jniType;
	}

	public boolean matchesCode(String comparisonCode) {
		return this.comparisonCode.equals(comparisonCode);
	}

	/**
	 * Reads the string under preferenceKey from the default SharedPreferences and returns the
	 * constant whose code equals it. A stored or default string that matches no code gives null,
	 * so callers must handle that.
	 */
	public static AcceptType loadFromPreferences(Context context, String preferenceKey, String defaultValue) {
		String savedComparisonCode = PreferenceManager.getDefaultSharedPreferences(context).getString(preferenceKey, defaultValue);
		for (AcceptType allowedAddRouteType : AcceptType.values()) {
			if (allowedAddRouteType.matchesCode(savedComparisonCode)) {
				return allowedAddRouteType;
			}
		}
		return null;
	}

	public Accept getJniType() {
		return jniType;
	}
}
