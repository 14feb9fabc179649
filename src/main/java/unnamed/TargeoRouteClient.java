/*
 * Fetches a route from a remote service by HTTP POST, using a session id cached in default
 * SharedPreferences. fetchRoute gets a session from fetchSessionId, which reuses the stored id
 * while its validity window lasts and otherwise requests a new one and saves it. Both calls go
 * through post. post enciphers the payload with Blowfish for the encrypted service, sends it
 * through executeWithRetry, then gunzips and deciphers the reply. executeWithRetry moves between
 * servers by toggling ServerNames. currentRequest holds the in-flight HttpPost, and post treats an
 * aborted one as a user abort.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.license.Blowfish;
import pl.galnovex.common.targeo.SimpleRouteGetException;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.exception.OperationUserAbortedException;
import pl.galnovex.common.util.lambda.Function;

public class TargeoRouteClient {

    public static final String TAG = PrefKeys.classTag(TargeoRouteClient.class);

    public static String userAgent = "AutoMapa EU";
    /**
     * Appended to the encrypted service's server name by getServerUrl.
     */
    public static String servicePath = "/service.html?rpc=e_AMRequest";
    /**
     * Set to a fresh HttpPost on each attempt in executeWithRetry and set back to null by post
     * once the reply is handled.
     */
    public AtomicReference<HttpPost> currentRequest = new AtomicReference<HttpPost>();
    public final HttpClient httpClient;
    /**
     * Holds the msg field of the last parsed reply; it is set even when the status is an error.
     */
    public String lastMessage;

    public TargeoRouteClient() {
        httpClient = HttpClientFactory.createHttpClient(userAgent);
    }

    /**
     * Valid only when a timestamp and a validity length in seconds are both stored and the elapsed
     * time is positive and below that length. E.g. a session saved 90 000 ms ago with validFor 120
     * gives 90 < 120, so it is valid. A clock set back before the timestamp gives a non-positive
     * elapsed time and counts as invalid.
     */
    public boolean isSessionValid() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
        long timeOfSession = prefs.getLong("amTargeoSessionTimestamp", 0);
        if (timeOfSession == 0) {
            return false;
        }
        long validSessionTime = prefs.getLong("amTargeoSessionValidTimeS", 0);
        if (validSessionTime == 0) {
            return false;
        }
        Calendar cNow = Calendar.getInstance();
        Calendar cSession = Calendar.getInstance();
        cSession.setTimeInMillis(timeOfSession);
        long timeParam = cNow.getTimeInMillis() - cSession.getTimeInMillis();
        if (timeParam <= 0) {
            return false;
        }
        // Integer division truncates, so 119 999 ms counts as 119 s.
        timeParam /= 1000;
        return timeParam < validSessionTime;
    }

    public final String getServerUrl(boolean targeo) {
        // false selects the MC server by bare name and true the encrypted service's name plus
        // servicePath. Without the native library both return an empty string, which
        // executeWithRetry rejects with an IOException.
        if (GpsStateAwareApplication.isNativeLibUsable()) {
            if (targeo == false) {
                return ServerNames.getMCServerName();
            } else {
                return ServerNames.getTargeoServerName() + servicePath;
            }
        }
        return "";
    }

    public final String decrypt(byte[] data) {
        String result = "";
        try {
            // Any throwable during deciphering leaves the empty string, which callers handle like
            // an empty reply.
            result = Blowfish.decipherToString(data);
        } catch (Throwable e) {
        }
        return result;
    }

    public void clearSession() {
        // Stores an empty id with zero validity; the zero makes isSessionValid return false, so
        // the next fetchSessionId requests a new session.
        saveSession("", 0);
    }

    public final byte[] encrypt(String data) {
        byte[] dataToSend = null;
        try {
            dataToSend = Blowfish.encipherToBytes(data);
        } catch (Throwable e) {
        }
        // throws NullPointerException when encryption produced nothing
        int length = dataToSend.length;
        return dataToSend;
    }

    public void shutdown2() {
        // Picks the shutdown call by the client's concrete type and falls back to the connection
        // manager for any other HttpClient.
        if (httpClient instanceof HttpClientFactory2) {
            ((HttpClientFactory2) httpClient).shutdown();
        } else if (httpClient instanceof HttpClientImpl) {
            ((HttpClientImpl) httpClient).close();
        } else {
            httpClient.getConnectionManager().shutdown();
        }
    }

    public String fetchSessionId(String license) throws JSONException, IOException, OperationUserAbortedException, SimpleRouteGetException {
        String sessionID = "";
        boolean sessionValid = isSessionValid();
        if (sessionValid) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
            sessionID = prefs.getString("amTargeoSessionID", "");
            // A valid window whose stored id is empty still falls through to a fresh request.
            if (!TextUtils.isEmpty(sessionID)) {
                return sessionID;
            }
        }
        JSONObject jo = new JSONObject();
        jo.put("license", license);
        jo.put("request", "getSession");

        // The identity function leaves the server URL as given.
        String responseJoS = post("data=" + jo.toString(), true, new Function<String, String>() {
            @Override
            public String apply(String... params) {
                return params[0];
            }
        });
        // An empty reply, from a failed request or failed deciphering, returns an empty id and
        // leaves the stored session as it is.
        if (TextUtils.isEmpty(responseJoS)) {
            return sessionID;
        }

        JSONObject rjo = new JSONObject(responseJoS);
        int status = rjo.optInt("status", -1);
        sessionID = rjo.optString("sessionId", "");
        long validTimeS = rjo.optLong("validFor", 0);
        lastMessage = rjo.optString("msg", "");
        // Status 0 means success; any other value, including -1 for a missing field, throws with
        // the server's message.
        if (status != 0) {
            throw new SimpleRouteGetException(lastMessage, status);
        }
        // Only a successful reply is cached, with its validFor seconds and the current time.
        saveSession(sessionID, validTimeS);
        return sessionID;
    }

    public void saveSession(String sessionID, long validTimeS) {
        Calendar c = Calendar.getInstance();
        PreferenceStore2 store = new PreferenceStore2();
        store.put("amTargeoSessionID", sessionID);
        store.put("amTargeoSessionValidTimeS", validTimeS);
        store.put("amTargeoSessionTimestamp", c.getTimeInMillis());
        store.commit();
    }

    public String fetchRoute(String data, String license) throws JSONException, IOException, OperationUserAbortedException, SimpleRouteGetException {
        String result = "";

        // At most two passes. Status 16 on the first pass clears the cached session and retries
        // with a new one; on the second pass 16 throws like any other error. An empty reply moves
        // on to the next pass, so two empty replies return an empty string.
        for (int i = 0; i < 2; i++) {
            String sessionID = fetchSessionId(license);
            JSONObject jo = new JSONObject();
            jo.put("sessionId", sessionID);
            jo.put("PIN", data);
            jo.put("request", "getRouteSimple");

            result = post("data=" + jo.toString(), true, new Function<String, String>() {
                @Override
                public String apply(String... params) {
                    return params[0];
                }
            });
            if (TextUtils.isEmpty(result)) continue;
            JSONObject rjo = new JSONObject(result);
            int status = rjo.optInt("status", -1);
            lastMessage = rjo.optString("msg", "");
            if (status == 16 && i == 0) {
                clearSession();
                continue;
            }
            if (status != 0) {
                throw new SimpleRouteGetException(lastMessage, status);
            } else {
                // getString throws JSONException if a successful reply has no data field.
                result = rjo.getString("data");
                return result;
            }
        }
        return result;
    }

    public String post(String data, boolean toTargeo, Function<String, String> addr) throws IOException, OperationUserAbortedException {
        byte[] dataToSend = null;
        // The plain service gets the UTF-8 bytes, and the encrypted service gets the enciphered
        // bytes of the same string.
        if (!toTargeo) {
            dataToSend = data.getBytes(Charset.forName("UTF-8"));
        } else {
            dataToSend = encrypt(data);
        }
        HttpResponse response = executeWithRetry(dataToSend, toTargeo, addr);
        // Checked before the status, so an aborted request throws even if a response arrived.
        if (currentRequest.get() != null && currentRequest.get().isAborted()) {
            throw new OperationUserAbortedException();
        }
        StatusLine statusLine = response != null ? response.getStatusLine() : null;
        // A missing response or status line maps to status 0, which the branch below handles as
        // failure.
        int status = statusLine != null ? statusLine.getStatusCode() : 0;

        if (status == 200 && response != null && response.getEntity() != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            response.getEntity().writeTo(byteArrayOutputStream);
            dataToSend = byteArrayOutputStream.toByteArray();
            // Decompresses only when the reply's Content-Encoding is gzip, in any letter case; any
            // other encoding is passed on as received.
            if (response.getEntity().getContentEncoding() != null
                    && response.getEntity().getContentEncoding().getValue().equalsIgnoreCase("gzip")) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(dataToSend);
                GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
                ByteArrayOutputStream gzipByteArrayOutputStream = new ByteArrayOutputStream();
                // Copies 256 bytes at a time until read returns -1.
                byte[] buffer = new byte[256];
                int read = 0;
                do {
                    read = gzipInputStream.read(buffer);
                    if (read < 0) break;
                    gzipByteArrayOutputStream.write(buffer, 0, read);

                } while (true);

                gzipInputStream.close();
                dataToSend = gzipByteArrayOutputStream.toByteArray();
                gzipByteArrayOutputStream.close();
                gzipInputStream.close();
                byteArrayInputStream.close();
            }

            String result = "";
            if (!toTargeo) {
                result = new String(dataToSend, Charset.forName("UTF-8"));
            } else {
                result = decrypt(dataToSend);
            }

            // Both branches clear currentRequest once the reply has been handled.
            currentRequest.set(null);

            return result;
        } else {
            currentRequest.set(null);
            return "";
        }
    }

    /**
     * Tries up to 10 times and toggles the server after each attempt that throws or returns a
     * non-200 status. It stops on success, on an abort, or when the toggled URL equals the first
     * one again. If toggling alternates between two servers, A fails, B fails, the name returns to
     * A and the loop ends after two attempts.
     */
    public final HttpResponse executeWithRetry(byte[] outBuffer, boolean toTargeo, Function<String, String> addr) throws IOException {
        String serverUrl = getServerUrl(toTargeo);
        if (TextUtils.isEmpty(serverUrl)) {
            throw new IOException("Empty url");
        }
        HttpParams params = httpClient.getParams();

        // Both timeouts are 30 000 ms and are set on the client's shared parameters, so they apply
        // to every request this client makes.
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 30000);


        int requestNumber = 10;
        int i = 0;
        HttpResponse result = null;
        boolean exceptionHappened = true;

        do {
            // A new HttpPost is built for each attempt because a toggle may have changed the
            // server URL.
            currentRequest.set(new HttpPost(addr.apply(getServerUrl(toTargeo))));
            currentRequest.get().addHeader("Content-Type", "application/x-www-form-urlencoded");
            currentRequest.get().addHeader("Accept-Encoding", "gzip, deflate");
            currentRequest.get().addHeader("Pragma", "no-cache");
            currentRequest.get().setEntity(new ByteArrayEntity(outBuffer));
            try {
                // Reset before execute, so only a throw from this attempt marks it as failed.
                exceptionHappened = false;
                result = httpClient.execute(currentRequest.get());
            } catch (Exception ex) {
                exceptionHappened = true;

                //nie rzucamy wyjątków, będzie kolejny request z przełączonym serwerem
            }

            // An abort ends the loop without toggling; post then throws
            // OperationUserAbortedException.
            if (currentRequest.get().isAborted()) {
                break;
            }

            StatusLine statusLine = result != null ? result.getStatusLine() : null;
            int status = statusLine != null ? statusLine.getStatusCode() : 0;
            if (!exceptionHappened && status == 200) {
                break;
            }
            if (toTargeo == false) {
                ServerNames.toggleMCServerName();
            } else {
                ServerNames.toggleTargeoServerName();
            }
            i++;
            // stop once toggling has come back to the first server
            if (serverUrl.equals(getServerUrl(toTargeo))) {
                break;
            }
        } while (i < requestNumber);
        // May return null or a non-200 response, and post treats both as an empty reply.
        return result;
    }
}
