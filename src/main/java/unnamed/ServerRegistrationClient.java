/*
 * Client for a registration and licensing server. A RequestParams bag of single-letter keys is
 * serialized, Blowfish-enciphered and sent as a d= parameter by GET or POST. The deciphered
 * key=value reply is parsed back into the same bag's responseParams. sendOrQueue first lets a
 * subscription handler deal with Google Play or Huawei subscriptions; otherwise executeRequest
 * tries an answer built from stored map-cloud licenses before going to the network, where it
 * retries across alternate server names. The in-flight HttpGet or HttpPost is kept in an atomic
 * reference so abort() can cancel it when the request was marked cancellable.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.license.Blowfish;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.exception.OperationUserAbortedException;

public class ServerRegistrationClient {
    /**
     * Created lazily by getInstance and reused after that.
     */
    public static ServerRegistrationClient instance;
    public static final String blowfishKey = StringCodec.decode("");
    /**
     * Set by executeRequest from its argument and read by abort, which does nothing unless the
     * latest network request allowed cancelling.
     */
    public boolean cancellable;
    public final HttpClient httpClient;
    public static final String logTag = PrefKeys.classTag(ServerRegistrationClient.class);
    /**
     * Hold the request currently being executed so abort can reach it. Both are cleared to null
     * when executeRequest or tryLocalResponse finishes.
     */
    public AtomicReference<HttpGet> pendingGet = new AtomicReference<>();
    public AtomicReference<HttpPost> pendingPost = new AtomicReference<>();
    public static final String responseKey = StringCodec.decode("");

    /**
     * Mutable request and response container: params holds the outgoing single-letter fields, and
     * responseParams receives the parsed reply. Within this class, only params, responseParams and
     * deviceKey are read; the other flags and callbacks are carried for other code.
     */
    public static class RequestParams {
        public boolean debug;
        public boolean dryRun;
        public boolean forceRefresh;
        public GoogleApiSubscriptionChecker listener;
        public boolean offline;
        public Map<String, String> params;
        public ProlongationStatus callback;
        public int retryCount;
        public boolean silent;
        public LicenseManager.StatusListener strategy;
        public String deviceKey;
        public Set<String> seenKeys;
        public Map<String, String> responseParams;
        public String token;
        public boolean verified;
        public boolean ignoreCache;
        public boolean resetOnFail;

        public RequestParams() {
            this.params = new HashMap<>();
            this.responseParams = new HashMap<>();
            this.forceRefresh = false;
            this.retryCount = -1;
            this.offline = false;
            this.silent = false;
            this.deviceKey = null;
            this.debug = false;
            this.dryRun = false;
            this.ignoreCache = false;
            this.resetOnFail = false;
            this.listener = null;
            this.callback = null;
            this.seenKeys = new HashSet<>();
            // Every instance starts with V=2, which fillDeviceInfo later overwrites with V=1.
            setVersionTwo();
        }

        public final void setVersionTwo() {
            this.params.put("V", "2");
        }

        public RequestParams(Map<String, String> map) {
            this();
            // Replaces the whole map, including the V=2 entry put by this(), so the caller's own
            // map object decides the version.
            this.params = map;
        }

        public final void fillDeviceInfo() {
            // Sets the product id, version 1, a date formatted by the license manager, and D=0.
            // The (G, M, L) constructor calls this method before adding its three fields.
            this.params.put("P", LicenseManager.getProductId());
            this.params.put("V", "1");
            DateFormat dateFormat = LicenseManager.getDateFormat();
            this.params.put("W", dateFormat.format(LicenseManager.getDateOffset(0)));
            this.params.put("D", "0");
        }

        public RequestParams(String str, String str2, String str3) {
            this();
            fillDeviceInfo();
            this.params.put("G", str);
            this.params.put("M", str2);
            this.params.put("L", str3);
        }
    }

    public ServerRegistrationClient(String appName) {
        this.httpClient = HttpClientFactory.createHttpClient(appName);
    }

    public static void parseKeyValues(Map<String, String> responseParams, String[] pairs) {
        if (responseParams != null && pairs != null) {
            for (String pair : pairs) {
                // Each pair is split at its first '=' (char 61), and pairs with no '=' or with '='
                // in first position are skipped. Only trimmed keys that are exactly one uppercase
                // ASCII letter are stored. For example, "S=OK" stores S→OK, "C=1=2" stores
                // C→"1=2", and "ab=1" is ignored. A null map or array makes the method a no-op.
                int index = pair.indexOf(61);
                if (index > 0) {
                    String key = pair.substring(0, index).trim();
                    if (key.matches("[A-Z]")) {
                        responseParams.put(key, pair.substring(index + 1));
                    }
                }
            }
        }
    }

    public static ServerRegistrationClient getInstance(Context appContext) {
        if (instance == null) {
            instance = new ServerRegistrationClient(appContext.getString(R.string.product_id));
        }
        return instance;
    }

    /**
     * Returns true only when the reply has S=ER and a C value that parses to an integer above 32.
     * For example, S=ER with C=40 gives true, while C=05 or a non-numeric C gives false. A later
     * pair overwrites an earlier one with the same key.
     */
    public static boolean shouldRetry(String[] responsePairs) {
        boolean isErrorStatus = false;
        String errorCode = "";
        if (responsePairs != null) {
            for (String pair : responsePairs) {
                int equalIndex = pair.indexOf(61);
                if (equalIndex > 0) {
                    String key = pair.substring(0, equalIndex).trim();
                    if (key.equals("S")) {
                        isErrorStatus = "ER".equals(pair.substring(equalIndex + 1));
                    } else if (key.equals("C")) {
                        errorCode = pair.substring(equalIndex + 1);
                    }
                }
            }
        }
        if (isErrorStatus) {
            try {
                if (Integer.parseInt(errorCode) > 32) {
                    return true;
                }
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }

    public static String serializeParams(Map<String, String> params) {
        // Joins the present entries as key=value separated by ':', in the loop's fixed key order,
        // and leaves out absent keys. Any ':' inside a value becomes '_' so that the separator
        // stays unambiguous.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 19; i++) {
            String key = "".substring(i, i + 1);
            String value = params.get(key);
            if (value != null) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(key);
                sb.append('=');
                sb.append(value.replace(':', '_'));
            }
        }
        return sb.toString();
    }

    public void sendOrQueue(RequestParams p, boolean usePost, boolean cancellable) throws Exception {
        FakeRegistrationServerForSubscriptions subscriptionLicenseHandler = new FakeRegistrationServerForSubscriptions(p, LicenseManager.getStoredMapType(), AppBase.getAppComponent().getLicenseManagerWrapper(), AppBase.getAppComponent().getSubscriptionPurchaseManager(), AppBase.getAppComponent().getConfigFlags());
        // In the two subscription branches, executeRequest is not called from here; only the
        // remaining case goes through the local-answer and network path.
        if (subscriptionLicenseHandler.isGoogleSubscription()) {
            subscriptionLicenseHandler.invokeForLicenseBasedOnGooglePlaySubscription();
        } else if (subscriptionLicenseHandler.isHuaweiSubscription()) {
            subscriptionLicenseHandler.invokeForLicenseBasedOnHuaweiSubscription(p.deviceKey);
        } else {
            executeRequest(p, usePost, cancellable);
        }
    }

    public String getServerUrl() {
        // Returns an empty URL when the native library is not usable, and postRequest throws in
        // that case.
        return GpsStateAwareApplication.isNativeLibUsable() ? ServerNames.getRegServerName() : "";
    }

    public void toggleServerName() {
        ServerNames.toggleRegServerName();
    }

    public final String[] decryptResponse(String response) {
        try {
            // Any failure while deciphering yields an empty array, which parseKeyValues treats as
            // no fields and shouldRetry treats as not an error.
            return Blowfish.decipherToArray(response, responseKey);
        } catch (Throwable e) {
            return new String[0];
        }
    }

    public void abort() {
        // Acts only when the latest executeRequest was started with cancellable true, and then
        // aborts whichever of the stored GET and POST requests is present.
        if (this.cancellable) {
            HttpGet httpGet = this.pendingGet.get();
            HttpPost httpPost = this.pendingPost.get();
            if (httpGet != null) {
                httpGet.abort();
            }
            if (httpPost != null) {
                httpPost.abort();
            }
        }
    }

    /**
     * Answers from stored licenses without networking and returns false to fall through to the
     * server when any condition fails. It requires an L field, a V of 0, 1 or 2, a matching
     * license, and a non-negative days-until-delivery count. It then fills an OK reply: code "01"
     * for version 2 or "1" otherwise, the days count, today's date as yyyyMMdd, the lowercased
     * license type and X=OTHER. Version 2 also echoes L and sets A to the type. Example: V=2, a
     * found license and 30 days give S=OK, C=01, D=30.
     */
    public final boolean tryLocalResponse(RequestParams params) {
        String licenseNumber = params.params.get("L");
        if (licenseNumber != null) {
            String version = params.params.get("V");
            boolean isVersionZero = "0".equals(version);
            boolean isVersionOne = "1".equals(version);
            boolean isVersionTwo = "2".equals(version);
            if (isVersionZero || isVersionOne || isVersionTwo) {
                License license = MapCloudSettings.Companion.getInstance().findLicense(licenseNumber);
                if (license != null) {
                    long daysUntilDelivery = MapCloudSettings.Companion.getInstance().getDaysUntilDelivery();
                    String type = license.getType().toLowerCase();
                    if (daysUntilDelivery >= 0L) {
                        params.responseParams.put("S", "OK");
                        params.responseParams.put("C", isVersionTwo ? "01" : "1");
                        params.responseParams.put("D", "" + daysUntilDelivery);
                        params.responseParams.put("W", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
                        params.responseParams.put("T", type);
                        params.responseParams.put("X", "OTHER");
                        if (isVersionTwo) {
                            params.responseParams.put("L", licenseNumber);
                            params.responseParams.put("A", type);
                        }
                        this.pendingGet.set(null);
                        this.pendingPost.set(null);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final HttpResponse postRequest(String s) throws Exception {
        String url = getServerUrl();
        if (TextUtils.isEmpty(url)) {
            throw new Exception("Empty url");
        }
        List<NameValuePair> nvps = new ArrayList<>();
        // Only the first '=' separates name from value, so any '=' in the enciphered text stays in
        // the value. An input without '=' sends an empty form.
        String[] param = s.split("=", 2);
        if (param.length == 2) {
            nvps.add(new BasicNameValuePair(param[0], param[1]));
        }
        // Stored before execute so that abort() called from another thread can reach the request
        // during the blocking call.
        this.pendingPost.set(new HttpPost(url));
        this.pendingPost.get().setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
        HttpParams httpParams = this.httpClient.getParams();
        // Sets 30-second connect and socket timeouts on the client's shared parameters.
        HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        return this.httpClient.execute(this.pendingPost.get());
    }

    public final String encryptParam(String value) {
        try {
            // An enciphering failure yields an empty string, so the request is sent as a bare d=.
            return Blowfish.encipher(value, blowfishKey);
        } catch (Throwable e) {
            return "";
        }
    }

    public RequestParams newRequest() {
        return new RequestParams();
    }

    public void executeRequest(RequestParams params, boolean usePost, boolean cancellable) throws IOException, OperationUserAbortedException {
        // A local answer skips the network entirely and leaves cancellable unchanged.
        if (tryLocalResponse(params)) {
            return;
        }
        this.cancellable = cancellable;
        // The wire format is d= followed by the enciphered serialized fields, and the same string
        // is reused for every attempt.
        String paramsToSend = "d=" + encryptParam(serializeParams(params.params));
        String[] response = new String[0];
        // Remembered so the loop can tell when toggling has cycled back through the alternate
        // server names.
        String firstServerName = getServerUrl();
        boolean requestAborted = false;
        boolean hasError = false;
        HttpResponse httpResponse = null;
        // An attempt counts as good only when its try block completed, the HTTP status was 200 and
        // the body was non-empty. Any exception inside the try block is caught and simply marks
        // the attempt as failed.
        for (int retryCount = 0; retryCount < 10; retryCount++) {
            String responseValue = "";
            hasError = true;
            boolean requestFailed = true;
            try {
                if (usePost) {
                    httpResponse = postRequest(paramsToSend);
                    if (this.pendingPost.get() != null && this.pendingPost.get().isAborted()) {
                        requestAborted = true;
                    }
                } else {
                    httpResponse = getRequest(paramsToSend);
                    if (this.pendingGet.get() != null && this.pendingGet.get().isAborted()) {
                        requestAborted = true;
                    }
                }
                if (requestAborted) {
                    throw new OperationUserAbortedException();
                }
                if (httpResponse != null) {
                    responseValue = new String(HttpClientFactory2.readBytes(httpResponse));
                }
                requestFailed = false;
            } catch (Exception e) {
            }
            boolean hasContent = !TextUtils.isEmpty(responseValue);
            if (hasContent) {
                response = decryptResponse(responseValue);
            } else {
                response = new String[]{"S=ER"};
            }
            StatusLine statusLine = httpResponse == null ? null : httpResponse.getStatusLine();
            int responseCode = statusLine != null ? statusLine.getStatusCode() : 0;
            if (!requestFailed && responseCode == 200 && hasContent) {
                hasError = false;
            }
            if (!hasError) {
                break;
            }
            // After a failed attempt, the next attempt goes to the alternate server name.
            toggleServerName();
            // Stop once the server name has cycled back to the first one.
            if (firstServerName.equals(getServerUrl())) {
                break;
            }
            if (retryCount < 10) {
                // The back-off grows linearly: 100 ms after the first failed attempt, 200 ms after
                // the second, and so on. An interrupt is logged and the loop carries on.
                try {
                    Thread.sleep((long) ((retryCount + 1) * 100));
                } catch (InterruptedException ie) {
                    LogUtils2.logError(logTag, "exception at waiting for retry", ie);
                }
            }
        }
        // Results are copied into responseParams only after a successful transfer whose reply is
        // not S=ER with a code above 32. Otherwise responseParams is left as it was and the method
        // returns normally, so callers detect failure by inspecting responseParams.
        boolean isServerError = !hasError && shouldRetry(response);
        if (!hasError && !isServerError) {
            parseKeyValues(params.responseParams, response);
        }
        // Clearing the stored requests leaves a later abort nothing stale to cancel.
        this.pendingGet.set(null);
        this.pendingPost.set(null);
    }

    public final HttpResponse getRequest(final String params) throws IOException {
        // The enciphered parameters are appended to the server URL as the query string, without
        // further encoding here.
        this.pendingGet.set(new HttpGet(getServerUrl() + "?" + params));
        final HttpParams httpParams = this.httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        return this.httpClient.execute(this.pendingGet.get());
    }
}
