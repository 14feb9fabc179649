/*
 * Resolves the carrier partner name shown in the UI. Every name lookup goes through
 * getOperatorStringRes, which yields the Play partner string resource when PlayLicenseManager
 * reports a supported carrier and 0 otherwise. The name getters turn 0 into null and otherwise
 * format the resource into one of two nested labels. The remaining checks and clearOperator
 * delegate straight to PlayLicenseManager.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import pl.galnovex.automapa.R;

public class OperatorUtils {

    public static String getOperatorName() {
        int i = getOperatorStringRes();
        if (i == 0) {
            return null;
        }
        return getOperatorLabel(i);
    }

    public static String getAmOperatorName() {
        int i = getOperatorStringRes();
        if (i == 0) {
            return null;
        }
        return getAmOperatorLabel(i);
    }

    /**
     * Returns the bare partner string without either label template.
     */
    public static String getOperatorNameOrNull() {
        int i = getOperatorStringRes();
        if (i == 0) {
            return null;
        }
        return AppResources.getString(i);
    }

    public static String getAmOperatorLabel(final int operatorStringRes) {
        // The am_in_operator template receives the partner name as its only format argument.
        return String.format(AppResources.getString(R.string.am_in_operator), AppResources.getString(operatorStringRes));
    }

    public static String getOperatorLabel(final int operatorStringRes) {
        // The templates nest: operator_am wraps the whole am_in_operator label, not the bare name.
        return String.format(AppResources.getString(R.string.operator_am), getAmOperatorLabel(operatorStringRes));
    }

    public static int getOperatorStringRes() {
        if (PlayLicenseManager.isSupportedCarrier()) {
            return R.string.partner_play;
        }
        boolean b = false;
        // Passes a false condition, so AssertUtils.report gets the unknown-operator message with
        // the device description on every unsupported-carrier call.
        AssertUtils.report(b, "unknown operator: " + DeviceInfo.getDescription());
        return 0;
    }

    public static boolean hasOperatorRes() {
        if (PlayLicenseManager.isSupportedCarrier()) {
            return true;
        }
        return false;
    }

    public static void clearOperator() {
        PlayLicenseManager.disablePlayEnabled();
    }

    public static boolean isCompatible(LicenseInfo licenseInfo) {
        if (PlayLicenseManager.hasPlayLicenseFor(licenseInfo)) {
            return true;
        }
        return false;
    }

    public static boolean isOperatorAvailable() {
        // Passes null as the license info, so the result depends on how hasPlayLicenseFor handles
        // null.
        return isCompatible(null);
    }

    public static boolean isOperatorPresent() {
        if (PlayLicenseManager.isPlayEnabled()) {
            return true;
        }
        return false;
    }
}
