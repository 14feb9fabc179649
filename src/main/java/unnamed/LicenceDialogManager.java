/*
 * Decides whether a licence check runs and which path it takes. Nothing happens unless the licence
 * manager is active, a map type is stored, and the licence is unexpired or integrity is ignored. A
 * check must also be required, or none may have been recorded in the last 24 hours in default
 * shared preferences. A valid existing check is verified against an activity when one is given; an
 * invalid check instead triggers a fresh licence request.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.info.util.SplashScreenDialogs;
import pl.galnovex.common.info.util.SplashScreenDialogs.ShowLicenseWarningToast;

public class LicenceDialogManager {
    /**
     * Created eagerly, so getInstance's locked branch only runs if this public field has been set
     * to null.
     */
    public static volatile LicenceDialogManager instance = new LicenceDialogManager();

    public static LicenceDialogManager getInstance() {
        LicenceDialogManager manager = instance;
        if (manager != null)
            return manager;

        synchronized (LicenceDialogManager.class) {
            if (instance == null) {
                instance = new LicenceDialogManager();
            }
            return instance;
        }
    }

    public void showOrHide(boolean useEntireCheckInfo, boolean mustCheck, boolean updateLicenceInfo, boolean ignoreCache, boolean checkMapType) {
        // Maps updateLicenceInfo to ignoreIntegrity, ignoreCache to ignoreLicenceType and
        // checkMapType to handleSoftError. Because the activity is null, a valid check is never
        // verified on this path.
        showLicence(useEntireCheckInfo ? ShowLicenseWarningToast.SHOW_ALL : ShowLicenseWarningToast.SHOW_NOTHING,
                mustCheck, null, updateLicenceInfo, ignoreCache, checkMapType);
    }

    public void showLicence(ShowLicenseWarningToast mode, boolean checkRequired, Activity activity, boolean ignoreIntegrity, boolean ignoreLicenceType, boolean handleSoftError) {
        if (!LicenseManager.isInstanceActive()) {
            return;
        }
        LicenseManager licenseManager = LicenseManager.getOrCreateInstance();
        // Needs a non-empty stored map type. Expiry is skipped only when ignoreIntegrity is set,
        // and the 24-hour throttle is bypassed only when checkRequired is set.
        if (!TextUtils.isEmpty(LicenseManager.getStoredMapType()) && (ignoreIntegrity || !licenseManager.getLicenseInfoOrLoad().isExpired()) && (checkRequired || !isLicenceCheckedRecently())) {
            // The warning mode is set before the check is created or a request is made, so either
            // path sees it.
            SplashScreenDialogs.setWarningMode(mode);
            LicenceChecker.Check createCheck = LicenceChecker.getInstance().createCheck();
            // A valid check is verified only when an activity is available and is otherwise left
            // alone. Only an invalid check leads to a new licence request.
            if (createCheck.isValid()) {
                if (activity != null) {
                    createCheck.verify(activity);
                    return;
                }
                return;
            }
            licenseManager.requestLicense(-1, ignoreIntegrity, ignoreLicenceType, null, handleSoftError);
        }

    }

    // True if the last licence check happened within the past 24 hours.
    public final boolean isLicenceCheckedRecently() {
        long lastCheck = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).getLong("whenLicenceWasCheck", 0L);
        // A stored time later than now, for example after the clock was moved back, counts as not
        // recent, so the check runs again. A missing value reads as 0 and also counts as not
        // recent.
        if (lastCheck > System.currentTimeMillis()) {
            return false;
        }

        // 86400000 ms is 24 hours. A check stored at time T still counts as recent at T plus 23
        // hours, but not at T plus 24 hours.
        return System.currentTimeMillis() < lastCheck + 86400000L;
    }

    public void showLicenceDialog(boolean useEntireCheckInfo, boolean mustCheck) {
        // Leaves integrity, licence-type and soft-error handling at their defaults by passing
        // false for all three.
        showOrHide(useEntireCheckInfo, mustCheck, false, false, false);
    }


}
