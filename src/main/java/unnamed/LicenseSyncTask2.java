/*
 * Posts a license restore request to a server and reacts to the licenses it returns. run builds a
 * JSON body, posts it up to ten times until a reply is non-empty, and gives the reply to
 * LicenseSyncService, whose two callbacks lead to handleSyncResponse or onSyncResult.
 * handleSyncResponse compares the returned licenses with the current one and then registers a
 * license, stores a bundle for a license choice screen, or broadcasts an expired-license notice. A
 * static running flag makes run return early until a previous sync clears it.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.mapcloud.activites.licenselistforward.presentation.activity.LicenseListForwardDialog;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

public class LicenseSyncTask2 extends RetryingHttpPoster implements Runnable {
    public static final String TAG17 = LogUtils2.tagFor(LicenseSyncTask2.class);
    /**
     * Static, so shared by every instance; set in run and cleared by the result paths, by
     * showLicenseDialog or by an exception.
     */
    public static boolean running = false;
    /**
     * Weak, so the task does not keep a Context alive; run exits quietly once it has been
     * collected.
     */
    public final WeakReference<Context> contextRef;
    public final boolean autoAccept;
    public final boolean tryShowExpiredDialog;
    public final boolean withExpired;

    public LicenseSyncTask2(Context context, boolean withExpired, boolean tryShowExpiredDialog, boolean autoAccept) {
        super();
        this.contextRef = new WeakReference<>(context);
        this.withExpired = withExpired;
        this.tryShowExpiredDialog = tryShowExpiredDialog;
        this.autoAccept = autoAccept;
    }

    public static void continueMapCloudSync(boolean force, boolean background, boolean softReset) {
        GpsStateAwareApplication.getMapCloudSyncLogic().scheduleUpdate(force, background, softReset);
    }

    public static void showLicenseDialog(Bundle bundle) {

        // Retry later while no activity is available to show the dialog from
        if (BaseAppCompatActivity.getCurrentActivity() == null) {
            // Polls every 2000 ms until an activity exists, with no limit on retries.
            LibCore.postMainDelayed(() -> showLicenseDialog(bundle), 2000L);
            return;
        }

        boolean show = PermissionManager.getInstance().isPermissionRequestNeeded(BaseAppCompatActivity.getCurrentActivity(),
                        "android.permission.ACCESS_FINE_LOCATION");

        boolean hasDialog = PermissionManager.getInstance().isReminderDue();

        // While fine-location permission still needs requesting and no reminder is due, the dialog
        // waits another 2000 ms.
        if (show && !hasDialog) {
            LibCore.postMainDelayed(() -> showLicenseDialog(bundle), 2000L);
            return;
        }

        Intent intent = new Intent(AppBase.getAppCtx(), LicenseListForwardDialog.class);
        intent.putExtras(bundle);

        ActivityQueueManager.getInstance().enqueueIntent(BaseAppCompatActivity.getCurrentActivity(), intent);
        // The flag is cleared only after the dialog intent is queued.
        running = false;
    }

    public final void broadcastExpiredDialog() {
        // Sends nothing unless the task was created with tryShowExpiredDialog; the broadcast
        // carries autoAccept as the forced flag.
        if (!tryShowExpiredDialog) {
            return;
        }
        Intent intentToSend = new Intent(PrefKeys.IntentActions.showLicenseExpiredDialogAction);
        intentToSend.putExtra(PrefKeys.IntentActions.showLicenseExpiredForcedAction, autoAccept);
        AppBase.getAppCtx().sendBroadcast(intentToSend);
    }

    public boolean hasExpiredLicense(List<License> licenses) {
        for (License lc : licenses) {
            if (lc.isExpired()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Defaults point at the first license; the loop then overrides them with the first license
     * marked auto-accept and turns off exiting on a valid license. Example: licenses A, B with B
     * auto-accept yield number B, auto-accept true, exit false.
     */
    public final Bundle createBundle(Boolean autoAcceptFirst, List<License> licenses) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_TRY_SHOW_LICENSE_EXPIRED_DIALOG", tryShowExpiredDialog);
        bundle.putBoolean("INTENT_AUTO_ACCEPT_FIRST_ONE", autoAcceptFirst);
        // get(0) throws on an empty list; the only caller here checks that licenses is non-empty
        // first.
        bundle.putString("INTENT_AUTO_ACCEPT_LICENSE_NUMBER", licenses.get(0).getNumber());
        bundle.putBoolean(PrefKeys.IntentActions.showLicenseExpiredForcedAction, autoAccept);
        bundle.putBoolean("INTENT_EXIT_IF_LICENSE_VALID", !withExpired);

        for (License license : licenses) {
            if (license.isAutoAccept()) {
                bundle.putBoolean("INTENT_AUTO_ACCEPT_FIRST_ONE", true);
                bundle.putString("INTENT_AUTO_ACCEPT_LICENSE_NUMBER", license.getNumber());
                bundle.putBoolean("INTENT_EXIT_IF_LICENSE_VALID", false);
                break;
            }
        }
        return bundle;
    }

    @Override
    public String getUrl() {
        return LicenseUrls.buildRestoreUrl(ServerNames.getMCServerName(), AppBase.getAutomapaDeviceId(), LibCore.getInstance().getAppCode());
    }

    @Override
    public void run() {
        // A second run while the flag is set returns at once without touching it.
        if (running) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Set only after the context check, so a collected context leaves the flag unchanged.
        running = true;
        MapCloudSettings settings = MapCloudSettings.Companion.getInstance();

        try {
            JSONObject params = new JSONObject();
            params.put("uu", settings.getUuToken());
            params.put("lang", Locale.getDefault().getLanguage());
            params.put("with_expired", withExpired);
            params.put("am_version", AppBase.getAppVersion().toString());
            String jsonParams = params.toString();
            String response = "";

            // Up to ten attempts with no pause between them; if all are empty, the empty string
            // still reaches processResponse.
            for (int i = 0; i < 10; i++) {
                response = post3(jsonParams);
                if (!TextUtils.isEmpty(response)) {
                    break;
                }
            }
            // LicenseSyncService decides which callback runs; the integer and message passed to
            // onSyncResult are not used there.
            LicenseSyncService.processResponse(response, settings, (autoAcceptFirst, hasData) -> handleSyncResponse(settings, autoAcceptFirst, hasData),
                    (integer, message) -> onSyncResult(context, integer, message));

        } catch (Exception e) {
            // Clears the flag so a later run can proceed; the exception itself is dropped.
            running = false;
        } finally {
            // Runs on every exit from the try, reporting the finish and then calling cancel.
            AppBase.getAppComponent().licenseSyncState().onSyncFinished();
            cancel();
        }
    }

    public final void onSyncResult(Context context, Integer integer, String message) {
        broadcastExpiredDialog();
        running = false;
    }

    public final void handleSyncResponse(MapCloudSettings settings, Boolean autoAcceptFirst, Boolean chooseLicense) {
        List<License> licenses = settings.getLicenses();

        boolean hasExpiredLicense = hasExpiredLicense(licenses);
        if (hasExpiredLicense) {
            AppBase.getAppComponent().licenseSyncState().setExpiredLicenseFound(true);
        }

        boolean dialogRunning = LicenseListForwardDialog.isRunning();

        boolean shouldChoose = chooseLicense;
        // Licenses are compared only when no choice dialog is open and some were returned; with a
        // dialog open, nothing is stored or broadcast.
        if (!dialogRunning && !licenses.isEmpty()) {
            String currentNumber = AppBase.getAppComponent().getLicenseManagerWrapper().getLicenseNumber();
            LicenseInfo currentLicense = AppBase.getAppComponent().getLicenseManagerWrapper().getLicense();
            if (currentLicense == null) {
                // Returns without reaching the final flag reset below.
                return;
            }

            boolean isValid = currentLicense.isValid();

            // needSelect stays true only if no returned number matches the current one, ignoring
            // case.
            boolean needSelect = !licenses.isEmpty();
            for (License license : licenses) {
                if (license.getNumber().equalsIgnoreCase(currentNumber)) {
                    needSelect = false;
                    break;
                }
            }

            if (needSelect) {
                // With auto-accept or exactly one license, an invalid current license leads to
                // registering the first; otherwise the bundle goes to the repository, marked with
                // whether the current license is invalid.
                boolean singleLicense = autoAcceptFirst || licenses.size() == 1;
                if (singleLicense) {
                    if (!isValid) {
                        shouldChoose = true;
                    }
                } else {
                    Bundle bundle = createBundle(autoAcceptFirst, licenses);
                    AppBase.getAppComponent().licenseRepository()
                            .setValue(new LicenseListEntity(!isValid, bundle));
                }
            }
        } else if (!dialogRunning) {
            // No licenses returned and no dialog open: only the expired notice is broadcast.
            broadcastExpiredDialog();
        }

        if (shouldChoose && !licenses.isEmpty()) {
            License targetLicense = licenses.get(0);
            String targetNumber = targetLicense.getNumber();
            LicenseInfo currentLicense = AppBase.getAppComponent().getLicenseManagerWrapper().getLicense();
            String currentNumber = (currentLicense != null) ? currentLicense.getNumber() : null;

            // Registers when the first number differs from the current one (null counts as empty)
            // or the current license's owner is another user; current "ab1" and first "AB1" with
            // the same owner register nothing.
            if (!(currentNumber == null ? "" : currentNumber).equalsIgnoreCase(targetLicense.getNumber())
                    || (currentLicense != null && !TextUtils.equals(currentLicense.getOwnerId(), MapCloudSettings.Companion.getInstance().getUserId()))) {
                LicenseManager.getOrCreateInstance().registerWithNumber(targetNumber);
            }
        }

        running = false;
    }
}
