/*
 * Wraps a country code, given directly or read from the countryCode field of a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountryCodeInfo {
    public final String countryCode;

    public CountryCodeInfo(String json, String countryCode) {
        this.countryCode = countryCode;
    }

    public static CountryCodeInfo fromCountryCode(String countryCode) {
        return new CountryCodeInfo(null, countryCode);
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public CountryCodeInfo(String json) throws JSONException {
        // A missing key gives an empty string, while text that is not a JSON object throws
        // JSONException.
        this.countryCode = new JSONObject(json).optString("countryCode");
    }
}
