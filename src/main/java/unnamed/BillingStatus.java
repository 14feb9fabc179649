package unnamed;

import android.text.TextUtils;

/**
 * How the licence stood when it was read: its number, whether it is valid, whether it was
 * registered with the server, and the server's error code (0 for none).
 */
public final class BillingStatus {

    private final String activeLicense;
    private final boolean valid;
    private final boolean registered;
    private final int errorCode;

    public BillingStatus(String activeLicense, boolean valid, boolean registered, int errorCode) {
        this.activeLicense = activeLicense;
        this.valid = valid;
        this.registered = registered;
        this.errorCode = errorCode;
    }

    public String getActiveLicense() {
        return activeLicense;
    }

    /** A licence number is held. */
    public boolean isSet() {
        return !TextUtils.isEmpty(activeLicense);
    }

    /** The licence was registered with the server. */
    public boolean isEntered() {
        return registered;
    }

    public boolean isValid() {
        return valid;
    }

    /** A licence number is held but does not pass the check. */
    public boolean isInvalid() {
        return isSet() && !valid;
    }

    /** The server refused the licence at its last registration. */
    public boolean isFailure() {
        return errorCode != 0 || isInvalid();
    }
}
