/*
 * Forwards a licence expiry date, timezone name and unit id to the license manager's date check.
 * The call does nothing when no manager instance is active.
 */
package pl.galnovex.common.jni.license;

import pl.galnovex.common.util.PrefKeys;

import unnamed.LicenseManager;

public class License {

	private static final String LOG_TAG = PrefKeys.classTag(License.class);

	public static void setLicenseExpiredDate(int year, int month, int day, String timezoneName, String unitId) {
	    // The active check comes before getOrCreateInstance, so this call never creates a manager
	    // as a side effect.
	    if(!LicenseManager.isInstanceActive())
            return;

		final LicenseManager manager = LicenseManager.getOrCreateInstance();
		manager.checkLicenseDate(year, month, day, timezoneName, unitId);
	}

}
