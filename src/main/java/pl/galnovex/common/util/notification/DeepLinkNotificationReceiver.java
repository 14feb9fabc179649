/*
 * Handles notification broadcasts by starting the car app through CarContext. An intent whose
 * action is in a fixed set opens a view intent aimed at AutoMapaCarAppService, carrying a
 * deep-link URI built from that same action. Every other action is ignored.
 */
package pl.galnovex.common.util.notification;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.car.app.CarContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

public class DeepLinkNotificationReceiver extends BroadcastReceiver {

	public static final Set<String> openAppActions = new HashSet<>(
			Arrays.asList(new String[]{"com.automapa.INTENT_ACTION_NAV_NOTIFICATION_OPEN_APP"})
	);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A null action is simply not found in the set, so an intent without an action does
		// nothing.
		if (openAppActions.contains(action)) {
			// The received intent goes in as the notification intent, and a new ACTION_VIEW intent
			// goes in as the app intent to launch.
			CarContext.startCarApp(intent,
					new Intent(Intent.ACTION_VIEW)
							.setComponent(new ComponentName(context, AutoMapaCarAppService.class))
							.setData(AutoMapaCarAppService.Companion.buildDeepLinkUri(action)));
		}
	}

}
