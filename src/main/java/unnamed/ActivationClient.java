/*
 * Asks a licence server whether this device holds a licence, and activates one with a user code,
 * keeping the last server reply for the query methods. buildJson and buildRequest assemble the
 * request body. sendWithRetry picks the URL through a ServerUrlProvider subclass and repeats
 * sendRequest on network errors, and sendRequest posts the JSON and stores the parsed reply in
 * responseJson. isActive, getLicence, getStoredType, hasExtendedLicence and hasPremiumType only
 * read responseJson, so they reflect the last completed request and give false or empty before any
 * reply. With the override flag, the reply's licence number and type are written into
 * PlayLicenseManager.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.util.PrefKeys;

public class ActivationClient {

    public boolean available = true;

    /**
     * Passed to ServerNames when either server name is resolved; the no-argument constructor sets
     * it to true.
     */
    public final boolean enabled;

    public ActivationClient() {
        enabled = true;
    }

    public ActivationClient(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Chooses between a base server name and its "-a" variant, depending on whether
     * PlayLicenseManager holds a phone number; subclasses supply only the base name.
     */
    public abstract class ServerUrlProvider {

        /**
         * @return url
         */
        public String getServerUrl() {
            if (PlayLicenseManager.hasPlayPhoneNumber()) {
                return getServerUrlAlt();
            }
            return getServerName();
        }

        /**
         * @return url
         */
        public String getServerUrlAlt() {
            return getServerName() + "-a";
        }

        public abstract String getServerName();
    }

    public class CheckServerUrl extends ServerUrlProvider {

        @Override
        public String getServerName() {
            // Without the native library no name is available, and the empty string makes
            // sendWithRetry give up before any request.
            if (GpsStateAwareApplication.isNativeLibUsable()) {
                return ServerNames.getAmCheckServerName(enabled);
            }

            return "";
        }
    }

    public class ActivateServerUrl extends ServerUrlProvider {

        @Override
        public String getServerName() {
            // Same fallback as the check server: an empty name stops sendWithRetry at its first
            // attempt.
            if (GpsStateAwareApplication.isNativeLibUsable()) {
                return ServerNames.getAmActivateServerName(enabled);
            }

            return "";
        }
    }

    // TAGs
    public final String deviceKey = PrefKeys.objectTag(this);

    public JSONObject responseJson;

    /**
     * Returns null for a null object or a missing "type" key instead of throwing.
     */
    public final String getTypeOf(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return json.getString("type");
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * False when no reply is stored or the reply has no usable "active" field.
     */
    public boolean isActive() {
        if (responseJson == null) {
            return false;
        }
        boolean result = false;
        try {
            result = responseJson.getBoolean("active");
        } catch (JSONException ignored) {
        }

        return result;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Returns the "licence" value only if LicenseManager.isValidNumber accepts it; a missing
     * reply, a missing key or a rejected value all give the empty string.
     */
    public String getLicence() {

        try {
            if (responseJson == null) {
                return "";
            }
            String result = responseJson.getString("licence");

            if (LicenseManager.isValidNumber(result)) {
                return result;
            }
        } catch (JSONException ignored) {
        }
        return "";
    }

    public String getStoredType() {
        String result = "";
        try {
            if (responseJson == null) {
                return result;
            }
            result = responseJson.getString("type");
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * Copies the licence number and type from the stored reply into PlayLicenseManager, each only
     * when non-empty, so a missing reply writes nothing.
     */
    public void clearLicence() {
        String storedLicenceNumber = getLicence();
        if (!TextUtils.isEmpty(storedLicenceNumber)) {
            PlayLicenseManager.storeLicenseNumber(storedLicenceNumber);
        }

        String storedLicenceType = getStoredType();
        if (!TextUtils.isEmpty(storedLicenceType)) {
            PlayLicenseManager.storePlayLicenseType(storedLicenceType);
        }
    }

    public final String getSimImsi() {
        return DeviceInfo.getImsi();
    }

    public final String getMsisdn() {
        String storedPlayPhoneNumber = PlayLicenseManager.getPlayPhoneNumber();

        // Strips every '+' and then any leading zeros. For example, "0123456789" becomes
        // "123456789", which has nine digits, so the result is "48123456789"; "+48123456789"
        // becomes eleven digits and is returned unchanged.
        String msisdn = storedPlayPhoneNumber.replaceAll("\\+", "").replaceAll("^0+", "");
        // a 9-digit national number gets the "48" country prefix
        return 9 == msisdn.length() ? "48" + msisdn : msisdn;
    }

    /**
     * Unlike the other readers, this throws JSONException when the reply has no "imsi" key.
     */
    public String getImsi() throws JSONException {
        if (responseJson == null) {
            return null;
        }
        return responseJson.getString("imsi");
    }

    public final boolean checkLicence(String type) {
        JSONObject request = buildJson(type);
        return sendWithRetry(new CheckServerUrl(), request, false);
    }

    public boolean hasPlLicence() {
        return checkLicence("PL30");
    }

    public boolean hasEuLicence() {
        return checkLicence("EU30");
    }

    /**
     * Requires an active reply or a valid licence, then treats a type starting with "E" as
     * extended, so "EU30" gives true and "PL30" false.
     */
    public boolean hasExtendedLicence() {
        boolean lc = false;
        if (isActive() || !TextUtils.isEmpty(getLicence())) {
            String type = getTypeOf(responseJson);
            if (!TextUtils.isEmpty(type)) {
                lc = type.startsWith("E");
            }
        }

        return lc;
    }

    /**
     * Same gate as hasExtendedLicence, but a type starting with "P" counts, so "PL30" gives true
     * and "EU30" false.
     */
    public boolean hasPremiumType() {
        boolean lc = false;
        if (isActive() || !TextUtils.isEmpty(getLicence())) {
            String type = getTypeOf(responseJson);
            if (!TextUtils.isEmpty(type)) {
                lc = type.startsWith("P");
            }
        }

        return lc;
    }

    public final JSONObject buildJson(String type) {
        JSONObject result = new JSONObject();
        try {
            // A stored phone number identifies the device, and then no "imsi" is sent; otherwise
            // the SIM IMSI is added only if DeviceInfo returns one.
            if (PlayLicenseManager.hasPlayPhoneNumber()) {
                result.put("msisdn", getMsisdn());
            } else {
                if (getSimImsi() != null) {
                    result.put("imsi", getSimImsi());
                }
            }
            // A JSONException skips the remaining puts, so the returned object may lack "guid" or
            // "type".
            result.put("guid", AppBase.getAutomapaDeviceId());
            result.put("type", type);
        } catch (JSONException e) {
        }

        return result;
    }

    public final JSONObject buildRequest(String code, String version) {
        JSONObject result = buildJson(version);
        try {
            result.put("code", code);
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * POST to server
     */
    public final void sendRequest(String urlProvider, JSONObject request,
                                  boolean overrideStoredLicence)
            throws IOException {
        // Cleared first, so a failed parse or a thrown IOException leaves no stale reply from an
        // earlier request.
        responseJson = null;

        BasicHttpParams httpParameters = new BasicHttpParams();
        // Connecting and waiting for data each time out after 10000 ms; the resulting IOException
        // goes to the caller, which is what lets sendWithRetry retry.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
        HttpConnectionParams.setSoTimeout(httpParameters, 10000);
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        String toPost = request.toString();

        try {
            HttpPost httppost = new HttpPost(urlProvider);

            httppost.setHeader("Content-type", "application/json");
            StringEntity se = new StringEntity(request.toString());
            se.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
            httppost.setEntity(se);

            HttpResponse response = httpClient.execute(httppost);

            int statusCode = response.getStatusLine().getStatusCode();
            available = statusCode != 200;

            String responseAsString = EntityUtils.toString(response.getEntity());

            responseJson = new JSONObject(responseAsString);
            // server has exception
            if (available) {
                responseJson = null;
            }

        } catch (ClientProtocolException e) {
        } catch (JSONException e) {
        }

        // Protocol and parse errors are swallowed above and still reach this step, with
        // responseJson null, so nothing is stored; an IOException skips this step entirely.
        if (overrideStoredLicence) {
            clearLicence();
        }
    }

    /**
     * Try bounded times send given json request to given url
     */
    public final boolean sendWithRetry(ServerUrlProvider urlProvider, JSONObject request,
                                       boolean overrideLicence) {
        boolean result = false;
        final int maxTries = 5;

        // At most five attempts, 500 ms apart; only an IOException from sendRequest causes another
        // try, and the URL is read again each time.
        for (int i = 0; i < maxTries; i++) {
            String url = urlProvider.getServerUrl();
            if (TextUtils.isEmpty(url)) {
                result = false;
                break;
            }

            try {
                sendRequest(url, request, overrideLicence);
                break;
            } catch (IOException e) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        }
        return result;
    }

    public void activate(String userActivationCode, String type) {

        // Adds the user's code to the usual identification and type fields.
        JSONObject activationRequest = buildRequest(userActivationCode, type);

        // override stored licence with ui provided licence
        sendWithRetry(new ActivateServerUrl(), activationRequest, true);
    }

}
