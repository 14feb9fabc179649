/*
 * Reports whether Google Play services can be used, counting both the success and the
 * update-required results from GooglePlayServicesUtil as available.
 */
package unnamed;

import com.google.android.gms.common.GooglePlayServicesUtil;

import pl.galnovex.common.AppBase;

public class PlayServices {
	public static final String TAG = pl.galnovex.common.util.PrefKeys.classTag(PlayServices.class);

	public static boolean isPlayServicesAvailable() {
		final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(AppBase.getAppCtx());
		// 0 - success, 2 - update required
		return (resultCode == 0 || resultCode == 2);
	}
}
