/*
 * Reports the stored license to a server and passes the reply on for syncing. run() reads the
 * context through a weak reference, posts a JSON body holding the license number or TRIAL, retries
 * until a reply comes back, and hands it to LicenseSyncService. Its success callback forwards the
 * license to the LibCore listener if one is set, and failures are dropped.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.util.PrefKeys;

/**
 * Sends license info to the license server.
 */
public class LicenseSyncTask extends RetryingHttpPoster implements Runnable {

    public static final String TAG = PrefKeys.classTag(LicenseSyncTask.class);
    /**
     * Held weakly so a pending task doesn't keep the context alive; run() stops early if it has
     * been collected.
     */
    public WeakReference<Context> contextRef;
    public AppSettings3 licenseSource;

    /**
     * Starts the map cloud sync.
     */
    public static void syncMapCloud() {
        GpsStateAwareApplication.getMapCloudSyncLogic().triggerSync();
    }

    /**
     * Default constructor.
     *
     * @param context listener context
     * @param newLicenseSource source of the license info
     */
    public LicenseSyncTask(Context context, AppSettings3 newLicenseSource) {
        this.contextRef = new WeakReference<>(context);
        this.licenseSource = newLicenseSource;
    }

    /**
     * Sync failures are ignored.
     */
    public static void onSyncFailure(Context context, Integer code, String message) {
    }

    @Override
    public String getUrl() {
        return LicenseUrls.buildOriginUrl(ServerNames.getMCServerName(), AppBase.getAutomapaDeviceId());
    }

    public final void sendLicense(Context ctx, String response) {
        // Failures go to onSyncFailure, which ignores them.
        LicenseSyncService.sync(response, license -> {
            if (LibCore.getInstance().getListener() != null) {
                LibCore.getInstance().getListener().onLicense(license);
            }
        }, (code, message) -> onSyncFailure(ctx, code, message));
    }

    @Override
    public void run() {
        Context ctx = contextRef.get();
        if (ctx == null) {
            return;
        }
        // The finally cancel() runs on every path from here, including the no-license return and
        // swallowed exceptions, but not after the lost-context return above.
        try {
            LicenseInfo licenseInfo = licenseSource.getConfig();
            if (licenseInfo == null) {
                //we have no valid license yet
                return;
            }
            JSONObject args = new JSONObject();
            args.put("license", licenseInfo.isTrial() ? "TRIAL" : licenseInfo.getNumber());
            String response = retryUntilNonEmpty(args.toString());
            sendLicense(ctx, response);
        } catch (Exception ex) {
            return;
        } finally {
            cancel();
        }
    }

    public final String retryUntilNonEmpty(String postData) {
        // At most ten posts; the loop stops at the first reply that isn't null or empty, and if
        // none is, the last reply is returned unchanged.
        final int retryCount = 10;
        String response = "";
        for (int i = 0; i < retryCount; i++) {
            response = post3(postData);
            if (!TextUtils.isEmpty(response)) {
                break;
            }
        }
        return response;
    }

}
