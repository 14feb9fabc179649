/*
 * Reacts to connectivity-change broadcasts by logging the active network description to
 * Crashlytics. It then sets the network handler's state from the licence rather than from the
 * network. A valid licence reports connected. Otherwise it reports disconnected and, if a licence
 * number is stored, posts UnreachableServerMessage, requests a route calculation after map
 * registration and retries registration with that number.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;

public class ConnectivityChangeReceiver extends PermissionHandler {
	public static final String TAG = LogUtils2.tagFor(ConnectivityChangeReceiver.class);

	public ConnectivityChangeReceiver(Context context) {
		super("android.net.conn.CONNECTIVITY_CHANGE", context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
			final Context libContext = LibCore.getInstance().getContext();
			final ConnectivityManager connManager = (ConnectivityManager) libContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connManager != null) {
				final NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
				String netInfoStr = (networkInfo != null) ? networkInfo.toString() : "?";
				final FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
				firebaseCrashlytics.log(netInfoStr);
				// Text of 99 characters or more is cut to its first 99, so a 150-character
				// description keeps characters 0 to 98 and a 99-character one is unchanged.
				if (netInfoStr.length() >= 99) {
					netInfoStr = netInfoStr.substring(0, 99);
				}
				final Bundle arg = new Bundle();
				arg.putString("msg", netInfoStr);

				final LicenseInfo info = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
				// Only licence validity, not networkInfo, chooses between onConnected and
				// onDisconnected.
				if (info.isValid()) {
					AppBase.getAppComponent().getNetworkHandler().onConnected();
				} else {
					AppBase.getAppComponent().getNetworkHandler().onDisconnected();
					final String licenceNumber = ScaleSettings.LicenceHolder.getLicenceNumber();
					if (!TextUtils.isEmpty(licenceNumber)) {
						EventDispatcher.getInstance().post(new UnreachableServerMessage());
						AppBase.setCalculateRouteAfterMapRegister();
						//try register
						LicenseManager.getOrCreateInstance().registerWithNumber(licenceNumber);
					}
				}
			}
		}
	}
}
