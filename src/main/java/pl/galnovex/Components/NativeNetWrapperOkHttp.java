/*
 * Wraps OkHttp behind the INativeNetWrapper interface as a stateful, one-request-at-a-time HTTP
 * client. Callers first set custom headers and post parts, then call request, which builds and
 * synchronously runs one call and stores its status, headers and body in fields. The query methods
 * then read those fields until the next request overwrites them. abort cancels the stored call
 * through a weak reference, and destroy tears the client down. After destroy, every guarded method
 * returns a neutral default because isValid checks the client.
 */
package pl.galnovex.Components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import pl.galnovex.Components.annotation.ProguardKeep;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.StopWatch;

import unnamed.BrandConfig;
import okio.BufferedSink;
import okio.Okio;
import unnamed.BasicAuth;
import okhttp3.Call;
import okio.GzipSink;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.LibCore;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The keep annotation preserves this class's name and members under shrinking, since callers reach
 * it through the interface.
 */
@ProguardKeep
public class NativeNetWrapperOkHttp implements INativeNetWrapper {
    private static final String LOG_TAG = PrefKeys.classTag(NativeNetWrapperOkHttp.class);

    //Error codes
    private static final int ERROR_SOCKET_OPERATION_TIMEOUT = 1100;
    /**
     * Each error code is written into dwLastError by setLastError and read back through
     * getLastError. request sets only the timeout, unknown-host, I/O, internal and unknown codes.
     */
    private static final int ERROR_CONNECTTIMEOUTEXCEPTION = 1101;
    private static final int ERROR_CONNECTIONPOOLTIMEOUTEXCEPTION = 1102;
    private static final int ERROR_HTTPRECOVERABLEEXCEPTION = 1103;
    private static final int ERROR_HTTPEXCEPTION = 1104;
    private static final int ERROR_PROTOCOLEXCEPTION = 1105;
    private static final int ERROR_MALFORMEDCHALLENGEEXCEPTION = 1106;
    private static final int ERROR_AUTHENTICATIONEXCEPTION = 1107;
    private static final int ERROR_AUTHCHALLENGEEXCEPTION = 1108;
    private static final int ERROR_URIEXCEPTION = 1109;
    private static final int ERROR_REDIRECTEXCEPTION = 1110;
    private static final int ERROR_MALFORMEDCOOKIEEXCEPTION = 1111;
    private static final int ERROR_INVALIDCREDENTIALSEXCEPTION = 1112;
    private static final int ERROR_CREDENTIALSNOTAVAILABLEEXCEPTION = 1113;
    private static final int ERROR_NOHTTPRESPONSEEXCEPTION = 1114;
    private static final int ERROR_URISYNTAXEXCEPTION = 1115;
    private static final int ERROR_IOEXCEPTION = 1116;
    private static final int ERROR_UNKNOWNHOSTEXCEPTION = 1117;
    /**
     * request uses this code for unsupported methods and a missing body, and abort uses it to mark
     * an aborted request.
     */
    private static final int ERROR_INTERNAL_ERROR = 1002;
    private static final int ERROR_OBJECT_INVALID_STATE = 1001;
    private static final int ERROR_UNKNOWN = 1000;
    private static final int ERROR_OK = 0;

    /**
     * These values are the method argument of request. Only GET and the two POST variants are
     * handled, so PUT and unknown fall into the internal-error branch.
     */
    private static final int RequestGetMethod = 1;
    private static final int RequestPostMethod = 2;
    private static final int RequestPostMethodMultiPartsFormData = 3;
    private static final int RequestPutMethod = 4;
    private static final int RequestUnknown = 0;

    /**
     * Only the Binary and TextEncoded types are accepted by addPostArguments. Normal and
     * BinaryFile are rejected there.
     */
    private static final int PostArgumentTypeNormal = 1;
    private static final int PostArgumentTypeBinaryFile = 2;
    private static final int PostArgumentTypeBinary = 3;
    private static final int PostArgumentTypeTextEncoded = 4;
    private static final int PostArgumentUnknown = 0;

    /**
     * These values are in milliseconds. The setters change them and the getters return them, while
     * the constructor reads them once to build baseClient.
     */
    private long initReceiveTimeout = 60000;
    private long initSendTimeout = 60000;
    /**
     * The URL of the latest request, after any https prefix is added and before credentials are
     * stripped. abort writes it to the crash log.
     */
    String lastUrl = "";
    int responseCode;
    long responseLength;
    byte[] responseBytes;
    /**
     * Response headers are keyed by name exactly as OkHttp reports them. A repeated header keeps
     * only its last value.
     */
    HashMap<String, String> responseHeaders = new HashMap<>();
    /**
     * Custom headers persist across requests until clearCustomHeaders. request also reads them to
     * find the Content-Type and Content-Encoding of a plain POST body.
     */
    HashMap<String, String> customHeaders = new HashMap<>();

    /**
     * One post argument, holding a name, a private copy of its bytes and its PostArgument type.
     */
    public class PostPart {
        public String name;
        public byte[] data;
        public int type;
    }

    /**
     * Parts accumulate across calls until initilizePostArguments clears them. request reads them
     * but never empties the list.
     */
    private List<PostPart> partList = new ArrayList<>();

    private int dwLastError = 0;
    /**
     * Throttles SSL analytics reports in request to at most one per hour.
     */
    private StopWatch reportExceptionStopWatch = new StopWatch();

    // Aktualnie wykonywany Call (request) - do abort
    private WeakReference<Call> currentCallWeakRef = null;

    // Bazowy HttpClient
    private OkHttpClient baseClient;

    /**
     * The base client reuses the send timeout as the whole-call timeout. It turns off OkHttp's
     * automatic retry, so a failed connection surfaces as an error.
     */
    public NativeNetWrapperOkHttp() {
        baseClient = new OkHttpClient.Builder()
                .readTimeout(Duration.ofMillis(initReceiveTimeout))
                .writeTimeout(Duration.ofMillis(initSendTimeout))
                .callTimeout(Duration.ofMillis(initSendTimeout))
                .retryOnConnectionFailure(false)
                .build();
    }

    @Override
    public void setReceiveTimeOutValue(int i) {
        // The setter is a no-op once destroy has nulled the client.
        if (!isValid()) {
            return;
        }
        this.initReceiveTimeout = i;
    }

    @Override
    public void setSendTimeOutValue(int i) {
        if (!isValid()) {
            return;
        }
        this.initSendTimeout = i;
    }

    @Override
    public void addCustomHeader(String s, String s1) {
        if (!isValid()) {
            return;
        }
        customHeaders.put(s, s1);
    }

    @Override
    public void clearCustomHeaders() {
        if (!isValid()) {
            return;
        }
        customHeaders.clear();
    }

    @Override
    public void initilizePostArguments() {
        if (!isValid()) {
            return;
        }
        partList.clear();
    }

    /**
     * Only Binary and TextEncoded parts are stored, and any other type returns false without
     * changes. The bytes are copied, so later changes to the caller's array don't affect the
     * queued part.
     */
    @Override
    public boolean addPostArguments(int i, String s, byte[] bytes) {
        if (!isValid()) {
            return false;
        }
        if (i == PostArgumentTypeBinary || i == PostArgumentTypeTextEncoded) {
            byte[] bytesData = new byte[bytes.length];
            System.arraycopy(bytes, 0, bytesData, 0, bytes.length);

            PostPart part = new PostPart();
            part.name = s;
            part.data = bytesData;
            part.type = i;

            partList.add(part);
            return true;
        }
        return false;
    }

    @Override
    public boolean request(String url, int method, String userAgent, long param4, long timeoutMs, long param6, long param7, long param8) {
        // ignore unused params
        timeoutMs = sanitizeUnsignedParameter(timeoutMs, "timeout", 0);
        // A value whose low 32 bits are all ones becomes 0. For the timeout, this means the base
        // client is used.
        param6 = sanitizeUnsignedParameter(param6, "max response size", 0);

        url = url == null || url.toLowerCase(Locale.US).startsWith("https://") || url.toLowerCase(Locale.US).startsWith("http://") ? url : ("https://" + url);

        lastUrl = url;
        // The status is preset to 403 before the validity check. A request that fails before a
        // response arrives therefore reports 403, or 0 once destroyed.
        responseCode = 403;
        responseLength = 0;
        responseHeaders.clear();

        if (!isValid()) {
            return false;
        }

        setLastError(ERROR_OK);

        // Klient z timeoutem żądania, jeśli podano
        OkHttpClient client = baseClient;
        // Only timeouts from 1 to 299999 ms get a derived client. Zero or 300000 and above keep
        // the base client's 60000 ms.
        if (timeoutMs > 0 && timeoutMs < 300000) {
            client = baseClient.newBuilder()
                .readTimeout(Duration.ofMillis(timeoutMs))
                .writeTimeout(Duration.ofMillis(timeoutMs))
                .callTimeout(Duration.ofMillis(timeoutMs))
                .build();
        }

        try {

            // Wyodrębnij Basic Auth credentials z URL
            String authHeader = null;
            try {
                java.net.URI uri = new java.net.URI(url);
                String userInfo = uri.getUserInfo();
                if (userInfo != null && userInfo.contains(":")) {
                    String[] credentials = userInfo.split(":", 2);
                    authHeader = BasicAuth.basicAuthHeader(credentials[0], credentials[1]);

                    // Usuń userInfo z URL
                    url = uri.getScheme() + "://" + uri.getHost();
                    if (uri.getPort() != -1) {
                        url += ":" + uri.getPort();
                    }
                    url += uri.getPath();
                    if (uri.getQuery() != null) {
                        url += "?" + uri.getQuery();
                    }
                    if (uri.getFragment() != null) {
                        url += "#" + uri.getFragment();
                    }
                }
            } catch (URISyntaxException e) {
                // Zostaw URL bez zmian
            }

            // If the URL still can't be parsed here, the URISyntaxException escapes the inner
            // catch. The outer generic catch then turns it into ERROR_UNKNOWN.
            String requestHost = new java.net.URI(url).getHost();

            // Dla POST/MultiPart User-Agent z BrandConfig
            String effectiveUserAgent = userAgent;
            // Both POST variants send the brand package name as User-Agent and ignore the caller's
            // userAgent.
            if (method == RequestPostMethod || method == RequestPostMethodMultiPartsFormData) {
                effectiveUserAgent = BrandConfig.getPackageName();
            }

            // Host is set explicitly from the parsed host, without the port. Custom headers are
            // added after these defaults, so a duplicate name produces two header lines instead of
            // a replacement.
            Request.Builder requestBuilder = new Request.Builder()
                    .url(url)
                    .addHeader("User-Agent", effectiveUserAgent)
                    .addHeader("Accept", "*/*")
                    .addHeader("Host", requestHost)
                    .addHeader("Connection", "Keep-Alive")
                    .addHeader("Cache-Control", "no-cache");

            // Dodaj Basic Auth header jeśli credentials są w URL
            if (authHeader != null) {
                requestBuilder.addHeader("Authorization", authHeader);
            }

            // Dodaj niestandardowe nagłówki
            for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }

            Request request = null;

            // Ustaw metodę HTTP
            if (method == RequestGetMethod) {
                request = requestBuilder.get().build();
            } else if (method == RequestPostMethod || method == RequestPostMethodMultiPartsFormData) {

                RequestBody requestBody = null;

                if (method == RequestPostMethod) {

                    // A plain POST sends only the first queued part as the raw body, and any later
                    // parts are ignored.
                    if (partList.size() > 0) {

                        PostPart part = partList.get(0);
                        byte[] rawData = part.data;

                        // Pobierz Content-Type z customHeaders, domyślnie octet-stream
                        String contentType = "application/octet-stream";
                        // The Content-Type key is matched case-insensitively. If none is found,
                        // the body is typed application/octet-stream.
                        for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                            if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                                contentType = entry.getValue();
                                break;
                            }
                        }

                        MediaType mediaType = MediaType.parse(contentType);

                        // Sprawdź czy Content-Encoding: gzip jest w customHeaders
                        boolean useGzip = false;
                        // Unlike Content-Type, this lookup needs the exact key "Content-Encoding",
                        // although the gzip value is compared case-insensitively.
                        if (customHeaders.containsKey("Content-Encoding")) {
                            String encoding = customHeaders.get("Content-Encoding");
                            if ("gzip".equalsIgnoreCase(encoding)) {
                                useGzip = true;
                            }
                        }

                        // Kompresuj gzipem jeśli gzip
                        byte[] bytesData;
                        // The body is compressed only when gzip was announced. The header itself
                        // is already on the request through customHeaders, so the two stay
                        // consistent.
                        if (useGzip) {
                            bytesData = gzipCompress(rawData);
                        } else {
                            bytesData = rawData;
                        }

                        // Utwórz RequestBody
                        requestBody = RequestBody.create(bytesData, mediaType);
                    }
                } else if (method == RequestPostMethodMultiPartsFormData) {
                    // Multipart: Build MultipartBody with parts
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);

                    // Each part keeps its queue order in the form.
                    for (int index = 0; index < partList.size(); ++index) {
                        NativeNetWrapperOkHttp.PostPart nativePost = partList.get(index);

                        if (PostArgumentTypeTextEncoded == nativePost.type) {
                            // Text parts are decoded with the platform default charset and sent as
                            // plain form fields.
                            String stringParam  = new String(nativePost.data);
                            multipart.addFormDataPart(nativePost.name, stringParam);
                        } else if (PostArgumentTypeBinary == nativePost.type) {
                            // Binary parts are sent as file parts whose filename equals the part
                            // name.
                            multipart.addFormDataPart(nativePost.name, nativePost.name,
                                RequestBody.create(nativePost.data, MediaType.parse("application/octet-stream")));
                        }
                    }
                    requestBody = multipart.build();
                }

                // Ustaw metodę POST z RequestBody
                if (requestBody != null) {
                    // A POST with no queued parts still sends an empty octet-stream body, because
                    // OkHttp's post requires one.
                    request = requestBuilder.post(requestBody).build();
                } else {
                    // Pusta wiadomość POST
                    RequestBody emptyBody = RequestBody.create(new byte[0], MediaType.parse("application/octet-stream"));
                    request = requestBuilder.post(emptyBody).build();
                }
            } else {
                setLastError(ERROR_INTERNAL_ERROR);
                return false;
            }

            if (request == null) {
                setLastError(ERROR_INTERNAL_ERROR);
                return false;
            }

            FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::request - start, url=" + url);

            // Utwórz i zapisz Call do weak reference (dla abort)
            Call call = client.newCall(request);
            // The call is held weakly so abort can cancel it from elsewhere without keeping it
            // alive.
            currentCallWeakRef = new WeakReference<>(call);

            FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::request - before execute");

            // Execute request
            Response response = call.execute();

            // The body is read for any status code, so error responses also fill responseBytes.
            responseCode = response.code();
            FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::request - execute completed, code=" + responseCode);

            // Parse response headers
            Headers headers = response.headers();
            for (int i = 0; i < headers.size(); i++) {
                String headerName = headers.name(i);
                String headerValue = headers.value(i);
                responseHeaders.put(headerName, headerValue);
            }

            // Odczytaj response body jako bajty
            ResponseBody body = response.body();
            if (body == null) {
                setLastError(ERROR_INTERNAL_ERROR);
                return false;
            }

            // Sprawdź czy response body jest skompresowany gzip
            String contentEncoding = response.header("Content-Encoding");
            // A response that still declares gzip is inflated into responseBytes in 4 KB chunks.
            // responseLength is then the decompressed size, not the bytes received on the wire.
            if ("gzip".equalsIgnoreCase(contentEncoding)) {

                // Skompresowana odpowiedź - dekompresuj
                try (java.util.zip.GZIPInputStream gzipStream = new java.util.zip.GZIPInputStream(body.byteStream());
                     java.io.ByteArrayOutputStream decompressedStream = new java.io.ByteArrayOutputStream()) {

                    byte[] buffer = new byte[4096];
                    int read;
                    // GZIPInputStream returns -1 at the end of the stream, which ends the loop.
                    while ((read = gzipStream.read(buffer)) > 0) {
                        decompressedStream.write(buffer, 0, read);
                    }

                    responseBytes = decompressedStream.toByteArray();
                    responseLength = responseBytes.length;
                }
            } else {
                // Nieskompresowana odpowiedź - pobierz bezpośrednio
                responseBytes = body.bytes();
                responseLength = responseBytes.length;
            }

            // Zamknij response body
            body.close();

            // Success means an HTTP exchange completed, not a 2xx status. Use isSuccessStatusCode
            // to check the status.
            return true;

        } catch (SocketTimeoutException exc) {
            // SocketTimeoutException and UnknownHostException are both IOException subclasses.
            // They must be caught before the general IOException branch to get their own codes.
            FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::request - SocketTimeoutException");
            setLastError(ERROR_SOCKET_OPERATION_TIMEOUT);
            return false;
        } catch (UnknownHostException e) {
            FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::request - UnknownHostException");
            setLastError(ERROR_UNKNOWNHOSTEXCEPTION);
            return false;
        } catch (IOException ioExc) {
            FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::request - IOException: " + ioExc.getClass().getSimpleName());
            setLastError(ERROR_IOEXCEPTION);

            boolean isSslException= ioExc instanceof SSLException;
            // A report is allowed if the stopwatch never started or more than an hour has passed
            // since its last start. Restarting it below opens the next one-hour window.
            boolean wasWaitTimeReached = !reportExceptionStopWatch.isRunning() || (reportExceptionStopWatch.getElapsedTime() > TimeUnit.HOURS.toMillis(1));

            if (isSslException && wasWaitTimeReached) {
                reportExceptionStopWatch.start();

                String connectionStatus = getConnectionStatusAsString();

                Bundle bundle = new Bundle();

                // Each analytics value is cut to at most 99 characters, so a 150-character URL is
                // sent as its first 99.
                String urlLine = url.length() >= 99 ? url.substring(0, 99) : url;
                bundle.putString("url", urlLine);

                String connStatusLine = connectionStatus.length() >= 99 ? connectionStatus.substring(0, 99) : connectionStatus;
                bundle.putString("msg", connStatusLine);

                int maxExLen = 99;
                String ssexmsg = ioExc.getMessage().length() >= maxExLen ? ioExc.getMessage().substring(0, maxExLen) : ioExc.getMessage();
                bundle.putString("exmsg", ssexmsg);

                AppBase.getAppComponent().getAnalytics().generalLog("nnw_sslexception", bundle);
            }

            return false;
        } catch (Exception ex) {
            // Non-I/O failures, such as URI parse errors or runtime exceptions, end here with
            // ERROR_UNKNOWN.
            setLastError(ERROR_UNKNOWN);
            return false;
        }

    }

    @Override
    public void abort() {
        FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::abort - start, lastUrl=" + lastUrl);
        try {
            // Anuluj trwający call
            if (currentCallWeakRef != null) {
                // The referent is null if the call was already collected. In that case, nothing is
                // cancelled.
                Call call = currentCallWeakRef.get();
                if (call != null) {
                    FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::abort - call exists, isCanceled=" + call.isCanceled() + ", isExecuted=" + call.isExecuted());
                    if (!call.isCanceled()) {
                        call.cancel();
                        FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::abort - call.cancel() completed");
                    }
                } else {
                    FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::abort - call is null (weak ref cleared)");
                }
                // Dropping the reference means a second abort finds no call.
                currentCallWeakRef = null;
            } else {
                FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::abort - currentCallWeakRef is null");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::abort - exception: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Aborting leaves the error as ERROR_INTERNAL_ERROR and clears the status, length and
        // body, so later queries see an empty result.
        setLastError(ERROR_INTERNAL_ERROR);
        responseCode = 0;
        responseLength = 0;
        responseBytes = null;
        FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::abort - end");
    }

    @Override
    public void destroy() {
        FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::destroy - start, isValid=" + isValid());
        // abort runs before the executor is shut down and the pooled connections are evicted.
        // Nulling baseClient last makes isValid false, so every guarded method returns its
        // default, and a second destroy only logs.
        if (isValid()) {
            abort();
            baseClient.dispatcher().executorService().shutdown();
            baseClient.connectionPool().evictAll();
            baseClient = null;
        }
        FirebaseCrashlytics.getInstance().log("NativeNetWrapperOkHttp::destroy - end");
    }

    @Override
    public String queryHTTPResponseHeader() {
        if (!isValid()) {
            return "";
        }

        return "";
    }

    @Override
    public boolean isSuccessStatusCode() {
        if (!isValid()) {
            return false;
        }

        // Only exactly 200 counts as success, so 204 or 201 return false.
        return responseCode == 200;
    }

    @Override
    public int getInitReceiveTimeOutValue() {
        if (!isValid()) {
            return 0;
        }

        // The long timeout is narrowed to int.
        return (int) initReceiveTimeout;
    }

    @Override
    public int getInitSendTimeOutValue() {
        if (!isValid()) {
            return 0;
        }

        return (int) initSendTimeout;
    }

    @Override
    public String profilingResults(boolean param1) {
        if (!isValid()) {
            return "";
        }

        return "";
    }

    @Override
    public String queryHTTPCustomHeaderString(String s) {
        if (!isValid()) {
            return "";
        }

        String val = responseHeaders.get(s);
        if (val == null) {
            // The second lookup finds headers stored under lowercase names when the caller asks
            // with mixed case. A header that is missing from both lookups returns an empty string,
            // not null.
            val = responseHeaders.get(s.toLowerCase(java.util.Locale.ROOT));
        }
        if (val == null) {
            return "";
        }

        return val;
    }

    @Override
    public String lastConnectionDetailedInfo() {
        if (!isValid()) {
            return "";
        }

        return "";
    }

    @Override
    public int queryHTTPStatusCode() {
        if (!isValid()) {
            return 0;
        }

        return responseCode;
    }

    @Override
    public long queryHTTPContentLength() {
        if (!isValid()) {
            return 0;
        }

        return 0;
    }

    @Override
    public String queryHTTPContentTypeMIME() {
        if (!isValid()) {
            return "";
        }

        return "";
    }

    @Override
    public long queryHTTPResponseSize() {
        if (!isValid()) {
            return 0;
        }

        // This returns the stored body length, which is the decompressed size for gzip responses.
        return responseLength;
    }

    /**
     * The error can be read even after destroy, because it isn't guarded by isValid.
     */
    @Override
    public int getLastError() {
        return dwLastError;
    }

    @Override
    public void setLastError(int i) {
        dwLastError = i;
    }

    @Override
    public byte[] queryHTTPResponse() {
        if (!isValid()) {
            return new byte[0];
        }

        // This is null before any successful read and after abort.
        return responseBytes;
    }

    /**
     * Besides reporting false after destroy, this resets the last error to ERROR_OK.
     */
    private boolean isValid() {
        if (baseClient == null) {
            setLastError(ERROR_OK);
            return false;
        }

        return true;
    }

    private long sanitizeUnsignedParameter(long param, String name, long defaultVal) {
        // Wartość 0xFFFFFFFF w dolnych 32 bitach zastępowana jest wartością domyślną
        if((0xFFFFFFFFL & param) == 0xFFFFFFFFL) {
            // For example, 0xFFFFFFFF or 0x1FFFFFFFF both return defaultVal, while 0xFFFFFFFE is
            // returned unchanged.
            return defaultVal;
        }

        return param;
    }

    /**
     * Waliduje czy podane bajty to valid JSON
     * @param jsonBytes bajty JSON
     * @return true jeśli JSON jest poprawny, false w przeciwnym razie
     */
    public static boolean isValidJson(byte[] jsonBytes) {
        // Bytes are decoded as UTF-8, then tried as an object and then as an array. "[1,2]" fails
        // as an object but passes as an array, while "42" fails both.
        String jsonString = new String(jsonBytes, java.nio.charset.StandardCharsets.UTF_8);
        try {
            new org.json.JSONObject(jsonString);
        } catch (org.json.JSONException ex) {
            try {
                new org.json.JSONArray(jsonString);
            } catch (org.json.JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Kompresuje bajty przez GZIP
     * @param data dane do kompresji
     * @return skompresowane bajty
     */
    private byte[] gzipCompress(byte[] data) throws IOException {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        BufferedSink os = Okio.buffer(new GzipSink(Okio.sink(bos)));
        os.write(data);
        // Closing the sink writes the gzip trailer, so the output must be taken only after close.
        os.close();
        return bos.toByteArray();
    }

    private String getConnectionStatusAsString()
    {
        // The active network's description goes into the SSL analytics message. A missing service
        // or no active network yields "[No network]".
        Context context = LibCore.getInstance().getContext();
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null)
            {
                return info.toString();
            }
        }
        return "[No network]";
    }
}
