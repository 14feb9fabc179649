/*
 * Handles an incoming link for cloud login and closes immediately, since every path in onCreate
 * ends in finish. Outside the main process it does nothing. When the sync logic has items and the
 * app has already started, it only checks for promotional licenses. Otherwise a link with one of
 * two allowed hosts and one of two allowed schemes either broadcasts a request to open
 * LoginActivity, if the app is running, or opens the splash screen.
 */
package pl.galnovex.common.info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ActivityRouter;
import unnamed.LicenseChecker;

public class MapCloudLoginLauncherActivity extends Activity {
    public static final String logTag = PrefKeys.classTag(MapCloudLoginLauncherActivity.class);

    public final void openSplashScreen() {
        Intent newIntent = new Intent(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity));
        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(newIntent);
    }

    public final void handleDeepLink(Uri deepLinkUri) {
        String scheme = deepLinkUri.getScheme();
        String host = deepLinkUri.getHost();
        // The two host matches are ORed and the result is ANDed with the scheme check. An allowed
        // host with "https" passes, the same host with "http" fails, and any other host fails
        // whatever its scheme. A rejected link is dropped without any message.
        boolean allowed = false;
        allowed |= "sync.example".equals(host);
        allowed |= "play-sync.example".equals(host);
        allowed &= "https".equals(scheme) || "automapa".equals(scheme);

        if(allowed) {
            if (AppBase.wasAppStarted()) {
                broadcastLoginRequest();
            } else {
                openSplashScreen();
            }
        }
    }

    public final void broadcastLoginRequest() {
        // Posted on the main loop handler; the broadcast names LoginActivity by its class name so
        // that the running app can start it.
        GpsStateAwareApplication.mainloopHandler.post(() -> {
            Intent runActivityIntent = new Intent(PrefKeys.IntentActions.runActivityAction);
            runActivityIntent.putExtra(PrefKeys.IntentExtras.runActivityClassName, LoginActivity.class.getName());
            runActivityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AppBase.getAppCtx().sendBroadcast(runActivityIntent);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (GpsStateAwareApplication.isMainProcess() == false) {
            finish();
            return;
        }

        // With sync items present and the app started, the deep link is not examined at all.
        if (GpsStateAwareApplication.getMapCloudSyncLogic().hasItems() && AppBase.wasAppStarted()) {
            new LicenseChecker().checkForPromotionalLicenses();
            finish();
            return;
        }

        Uri data = getIntent().getData();
        if(data != null) {
            handleDeepLink(data);
        }

        finish();
    }
}
