/*
 * Builds a lookup from dialog names to dialog classes, and passes "dialog" to the NamedValue2
 * constructor. The constructor fills the map, so lookups work as soon as an instance exists.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

import pl.galnovex.common.dialog.DeviceIdUntrustedDialog;
import pl.galnovex.common.dialog.UseCurrentDIVILicenseDialog;
import pl.galnovex.common.map.ui.dialog.NoInternalBillingDialog;
import pl.galnovex.common.map.ui.dialog.TrafficShowEventsBadRegionMessage;
import pl.galnovex.common.mapcloud.activites.licenselistforward.presentation.activity.LicenseListForwardDialog;
import pl.galnovex.common.util.dialog.CompassCalibrateDialog;
import pl.galnovex.common.util.dialog.LowMemoryDialog;

public class DialogRegistry extends NamedValue2 {

    /**
     * Keys match the simple name of each registered class; any other string finds nothing in the
     * map.
     */
    public Map<String, Class<?>> dialogClasses;

    public DialogRegistry() {
        super("dialog");
        registerDialogs();
    }

    public final void registerDialogs() {
        // A TreeMap keeps keys in sorted order, and each call builds a fresh map, so calling
        // registerDialogs again drops any entries added since.
        dialogClasses = new TreeMap<>();

        dialogClasses.put("CompassCalibrateDialog", CompassCalibrateDialog.class);
        dialogClasses.put("DeviceIdUntrustedDialog", DeviceIdUntrustedDialog.class);
        dialogClasses.put("LicenseListForwardDialog", LicenseListForwardDialog.class);
        dialogClasses.put("LowMemoryDialog", LowMemoryDialog.class);
        dialogClasses.put("NoInternalBillingDialog", NoInternalBillingDialog.class);
        dialogClasses.put("TrafficShowEventsBadRegionMessage", TrafficShowEventsBadRegionMessage.class);
        dialogClasses.put("UseCurrentDIVILicenseDialog", UseCurrentDIVILicenseDialog.class);
    }
}
