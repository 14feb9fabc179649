package unnamed;

import unnamed.LicenseManager.LicenseInfo;

/**
 * A request to the licence server built from the details of a registration: the licence number,
 * the device and map it is for, the listener of the answer, the request flags, and the protocol
 * version ("0" a plain registration, "2" one that asks for the holder's data).
 */
public class LicenseRequest {

    private final LicenseDetails details;
    private final String version;

    public LicenseRequest(LicenseDetails details, String version) {
        this.details = details;
        this.version = version;
    }

    public LicenseInfo getLicenseInfo() {
        return details.getLicenseInfo();
    }

    public String getLicenseNumber() {
        return details.getLicenseNumber();
    }

    public LicenseManager.StatusListener getStatusListener() {
        return details.getLicenseType();
    }

    public String getDeviceId() {
        return details.getIssuer();
    }

    public String getMapName() {
        return details.getHolderName();
    }

    public boolean isDryRun() {
        return details.isTrial();
    }

    public boolean isIgnoreCache() {
        return details.isValid();
    }

    public boolean isDebug() {
        return details.isRenewable();
    }

    public boolean isResetOnFail() {
        return details.isActive();
    }

    public ProlongationStatus getCallback() {
        return details.getDetails();
    }

    public String getDeviceKey() {
        return details.getNote();
    }

    public String getVersion() {
        return version;
    }
}
