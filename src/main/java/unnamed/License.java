package unnamed;

import org.json.JSONObject;

/**
 * A licence on the user's Map Cloud account, as the account's licence list gives it.
 */
public final class License {

    private final String number;
    private final boolean expired;
    private final boolean autoAccept;
    private final String type;

    public License(JSONObject json) {
        number = json.optString("licenseNumber", "");
        expired = json.optBoolean("expired", false);
        autoAccept = json.optBoolean("autoAccept", false);
        type = json.optString("license_type", "");
    }

    public String getNumber() {
        return number;
    }

    public String getLicenseNumber() {
        return number;
    }

    public boolean isExpired() {
        return expired;
    }

    /** The licence's map type (PL/EU), under the name the Map Cloud gives it (LicenseReportTask's license_type). */
    public String getType() {
        return type;
    }

    /** The licence is taken onto this device without asking. */
    public boolean isAutoAccept() {
        return autoAccept;
    }
}
