/*
 * Performs blocking HTTP GET and POST requests on one Apache DefaultHttpClient and keeps the last
 * status code, body bytes and error code in fields for later query calls. A caller clears queued
 * parts with initilizePostArguments, queues binary parts with addPostArguments, calls request, and
 * then reads the results through queryHTTPStatusCode, isSuccessStatusCode, queryHTTPResponse and
 * queryHTTPResponseSize. When request returns false, getLastError holds the reason. Multipart
 * bodies are encoded with OkHttp's MultipartBody into an okio Buffer and sent as a plain byte
 * entity through the Apache client. After destroy the client is null, and every method that checks
 * isValid returns its default value.
 */
package pl.galnovex.common.jni;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

import unnamed.BrandConfig;
import unnamed.ClassTag;
import unnamed.DebugChecks;
import unnamed.AppLog;

public class NativeNetWrapper {

    private static final String LOG_TAG = ClassTag.of(NativeNetWrapper.class);

    /**
     * One queued body part: the field name, which multipart bodies also use as the file name, and
     * a private copy of its bytes.
     */
    class MultiPartData {

        String name;

        byte[] data;
    }

    /**
     * Codes stored in dwLastError. Zero means no error, 1002 marks an internal failure inside
     * request, and 1000 and the 1100 range come from exceptionToIntError.
     */
    private static final int ERROR_OK = 0;

    private static final int ERROR_INTERNAL_ERROR = 1002;
    private static final int ERROR_UNKNOWN = 1000;
    private static final int ERROR_OBJECT_INVALID_STATE = 1001;
    // socketOperationTimeout
    private static final int ERROR_SOCKET_OPERATION_TIMEOUT = 1100;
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
     * Values for the method argument of request. Only GET and the two POST values are handled; any
     * other value fails with ERROR_INTERNAL_ERROR.
     */
    private static final int RequestUnknown = 0;
    private static final int RequestGetMethod = 1;
    private static final int RequestPostMethod = 2;
    private static final int RequestPostMethodMultiPartsFormData = 3;
    private static final int RequestPutMethod = 4;

    /**
     * Argument types for addPostArguments, which accepts only PostArgumentTypeBinary.
     */
    private static final int PostArgumentUnknown = 0;
    private static final int PostArgumentTypeNormal = 1;
    private static final int PostArgumentTypeBinaryFile = 2;
    private static final int PostArgumentTypeBinary = 3;
    private static final int PostArgumentTypeTextEncoded = 4;

    /**
     * Created with the object and shared by every request, so parameters set during one request
     * remain for the next.
     */
    private DefaultHttpClient httpClient = new DefaultHttpClient();

    /**
     * Results of the last request. They keep their values across calls and are not reset when a
     * request fails, so a failure can leave an earlier body in place.
     */
    byte[] responseBytes;
    long responseLength;
    int responseCode;

    /**
     * Reset to ERROR_OK at the start of each request on a live client.
     */
    private int dwLastError = 0;

    /**
     * Raw list of MultiPartData. Request never clears it, so parts stay queued until
     * initilizePostArguments runs.
     */
    private List partList = new ArrayList();

    /**
     * Tests exception types in order and returns the first match. UnknownHostException and the
     * other IOException subclasses must stay above the IOException test, or they would all get
     * ERROR_IOEXCEPTION. Anything unmatched, including runtime exceptions, gets ERROR_UNKNOWN.
     */
    private static int exceptionToIntError(Exception ex) {
        if (ex instanceof org.apache.http.NoHttpResponseException) {
            return ERROR_NOHTTPRESPONSEEXCEPTION;
        }
        if (ex instanceof org.apache.http.conn.ConnectTimeoutException) {
            return ERROR_CONNECTTIMEOUTEXCEPTION;
        }
        if (ex instanceof org.apache.http.conn.ConnectionPoolTimeoutException) {
            return ERROR_CONNECTIONPOOLTIMEOUTEXCEPTION;
        }
        if (ex instanceof org.apache.http.ProtocolException) {
            return ERROR_PROTOCOLEXCEPTION;
        }
        if (ex instanceof org.apache.http.auth.MalformedChallengeException) {
            return ERROR_MALFORMEDCHALLENGEEXCEPTION;
        }
        if (ex instanceof org.apache.http.auth.AuthenticationException) {
            return ERROR_AUTHENTICATIONEXCEPTION;
        }
        if (ex instanceof org.apache.http.client.RedirectException) {
            return ERROR_REDIRECTEXCEPTION;
        }
        if (ex instanceof java.net.URISyntaxException) {
            return ERROR_URISYNTAXEXCEPTION;
        }
        if (ex instanceof java.net.UnknownHostException) {
            return ERROR_UNKNOWNHOSTEXCEPTION;
        }
        if (ex instanceof java.io.IOException) {
            return ERROR_IOEXCEPTION;
        }

        return ERROR_UNKNOWN;
    }

    /**
     * Each query and request checks this first; the client becomes null only in destroy.
     */
    private boolean isValid() {
        boolean result = httpClient != null;

        if (result == false) {
            setLastError(ERROR_OK);

            if (AppLog.isEnabled()) {
                AppLog.d(LOG_TAG, "NativeNetWrapper::isValid failed!");
            }
        }

        return result;
    }

    private void toByteArray(InputStream in, byte[] buffer) throws IOException {
        try{
            int count = 0;
            int offset = 0;
            int value = 0;

            if(AppLog.isEnabled()) {
            }

            while(offset < buffer.length) {
                count  = Math.min(buffer.length - offset, Integer.MAX_VALUE);
                value = in.read(buffer, offset, count);
                if(value < 0){
                    break;
                }

                if(AppLog.isEnabled()) {
                    StringBuilder sb = new StringBuilder();

                    AppLog.d(LOG_TAG, "NativeNetWrapper::toByteArray [" + offset + "," + (offset + value) + "]: " + sb.toString());
                }
                offset += value;
            }
        }
        finally{
            in.close();
        }
    }

    /**
     * Reads at most declaredLength bytes, or reads to end of stream when the length is negative,
     * which is how an unknown entity length arrives. For example, 20000 declared bytes arrive as
     * reads of 8192, 8192 and 3616, and a stream that ends early gives a shorter array. The stream
     * is closed even when a read throws.
     */
    private byte[] readContent(InputStream in, long declaredLength) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            long remaining = declaredLength >= 0 ? declaredLength : Long.MAX_VALUE;
            int n;
            // The minimum never exceeds the 8192-byte buffer, so the int cast cannot overflow.
            while (remaining > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
                out.write(buffer, 0, n);
                remaining -= n;
            }
        }
        finally {
            in.close();
        }
        return out.toByteArray();
    }

    /**
     * Queues one part and returns true only for PostArgumentTypeBinary on a live client; other
     * types are ignored and return false. data must not be null, because its length is read before
     * any check.
     */
    public boolean addPostArguments(int argumentType, String fieldname, byte[] data) {
        boolean result = false;

        if(AppLog.isEnabled()) {
            AppLog.d(LOG_TAG, "NativeNetWrapper::addPostArguments " + argumentType + ", " + data.length);
        }
        if((isValid()) && (argumentType == PostArgumentTypeBinary)) {
            // Copies the bytes so that later changes to the caller's array don't alter the queued
            // part.
            byte[] datacopy = new byte[data.length];

            for(int i = 0; i < data.length; i++) {
                datacopy[i] = data[i];
            }
            MultiPartData mpd = new MultiPartData();

            mpd.name = fieldname;
            mpd.data = datacopy;

            partList.add(mpd);

            result = true;
            if(AppLog.isEnabled()) {
                AppLog.d(LOG_TAG, "NativeNetWrapper::addPostArguments " + datacopy.length);
            }
        }
        return result;
    }

    /**
     * Shuts down the connection manager and drops the client, after which isValid fails; a second
     * call does nothing.
     */
    public void destroy() {
        if(isValid()) {
            httpClient.getConnectionManager().shutdown();
            httpClient = null;

        }
    }

    /**
     * Returns the connection timeout, which setReceiveTimeOutValue sets, or 0 after destroy.
     */
    public int getInitReceiveTimeOutValue(){
        int result = 0;

        if(!isValid()) {
            result = 0;
        }
        else {
            result = HttpConnectionParams.getConnectionTimeout(httpClient.getParams());
        }

        return result;
    }

    /**
     * Returns the socket read timeout (SO_TIMEOUT), which setSendTimeOutValue sets, or 0 after
     * destroy.
     */
    public int getInitSendTimeOutValue(){
        int result = 0;

        if(!isValid()) {
            result = 0;
        }
        else {
            result = HttpConnectionParams.getSoTimeout(httpClient.getParams());
        }

        return result;
    }

    public int getLastError() {
        return dwLastError;
    }

    /**
     * Call this before queuing parts for a new request, since parts from earlier requests
     * otherwise remain in the list.
     */
    public void initilizePostArguments() {
        if(isValid()) {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::initilizePostArguments");
            }
            partList.clear();
        }
    }

    /**
     * Only status 200 counts, so 201 or 204 give false; the result is also false after destroy.
     */
    public boolean isSuccessStatusCode() {
        boolean result = false;

        if(isValid()) {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::isSuccessStatusCode");
            }

            result = (responseCode == 200);
        }

        return result;
    }

    public String lastConnectionDetailedInfo() {
        String result = "";

        if(isValid()) {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::lastConnectionDetailedInfo");
            }
            result = "";
        }

        return result;
    }

    public String profilingResults(boolean skipFirstRecord) {
        String result = "";

        if(isValid()) {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::profilingResults");
            }
            result = "";
        }

        return result;
    }

    public long queryHTTPContentLength() {
        long result = 0;

        if(isValid()) {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::queryHTTPContentLength");
            }
        }

        return result;
    }

    public String queryHTTPContentTypeMIME() {
        String result = "";

        if(isValid()) {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::queryHTTPContentTypeMIME");
            }
        }

        return result;
    }

    public String queryHTTPCustomHeaderString(String headerName) {
        String result = "";

        if(isValid()) {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::queryHTTPCustomHeaderString");
            }
        }

        return result;
    }

    /**
     * Returns the stored array itself, not a copy. It is null before any request has read a body,
     * and it is an empty array only after destroy.
     */
    public byte[] queryHTTPResponse() {
        byte result[] = new byte[0];

        if(isValid()) {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::QueryHTTPResponse");
            }
            result = responseBytes;
        }

        return result;
    }

    public String queryHTTPResponseHeader() {
        String result = "";

        if(isValid()) {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::QueryHTTPResponseHeader");
            }
            result = "";
        }

        return result;
    }

    public long queryHTTPResponseSize() {
        long result = 0;

        if(!isValid()) {
            result = 0;
        }
        else {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::queryHTTPResponseSize");
            }
            result = responseLength;
        }

        return result;
    }

    public int queryHTTPStatusCode() {
        int result = 0;

        if(!isValid()) {
            result = 0;
        }
        else {
            if(AppLog.isEnabled()){
                AppLog.d(LOG_TAG, "NativeNetWrapper::queryHTTPStatusCode");
            }
            result = responseCode;
        }

        return result;
    }

    /**
     * Runs one blocking request and returns true once a response body has been read, whatever the
     * status code; callers check the status separately. On false, the reason is in getLastError.
     */
    public boolean request(String url, int method, String userAgent,
            long userIP, long timeout, long p5, long p6, long socketOperationTimeout) {

        boolean result = false;
        if(AppLog.isEnabled()){
            AppLog.d(LOG_TAG, "NativeNetWrapper::request - start, szURL="
                + url
                + ", nMethod=" + method
                + ", dwTimeout="+ timeout
                + ", threadName=" + Thread.currentThread().getName() + "[tid=" + Thread.currentThread().getId()
                + " nid=" + android.os.Process.myTid() + "]"
                );
        }
        if(!isValid()) {
            result = false;
        }
        else {
            // Cleared first so that a failure code from an earlier call isn't reported for this
            // one.
            setLastError(ERROR_OK);
            HttpParams httpParameters = httpClient.getParams();
            HttpProtocolParams.setUserAgent(httpParameters, userAgent);

            // A zero timeout keeps whatever timeouts the client already has. Otherwise the same
            // value sets both the connect and read timeouts, cast to int, so values above
            // Integer.MAX_VALUE wrap.
            if(timeout != 0){
                // Set the timeout in milliseconds until a connection is established.
                int timeoutConnection = (int) timeout;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                // Set the default socket timeout (SO_TIMEOUT) in milliseconds which is the timeout for waiting for data.
                int timeoutSocket = (int) timeout;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            }

            httpClient.setParams(httpParameters);

            try {
                if(method == RequestGetMethod) {

                    HttpGet httpGet = new HttpGet();
                    // A malformed URL throws URISyntaxException here, which the catch below turns
                    // into ERROR_URISYNTAXEXCEPTION.
                    URI uri = new URI(url);

                    httpGet.setURI(uri);

                    httpGet.addHeader("User-Agent", userAgent);
                    httpGet.addHeader("Accept", "*/*");
                    httpGet.addHeader("Host", uri.getHost());
                    httpGet.addHeader("Connection", "Keep-Alive");
                    httpGet.addHeader("Cache-Control", "no-cache");

                    // Blocks the calling thread until the response arrives or a timeout fires.
                    HttpResponse httpResponse = httpClient.execute(httpGet);

                    // The status is recorded before the body is read, so a failed body read still
                    // leaves the new status code.
                    responseCode = httpResponse.getStatusLine().getStatusCode();

                    // A response without an entity fails with ERROR_INTERNAL_ERROR even though
                    // responseCode has already been updated.
                    if(httpResponse.getEntity() != null) {    
                        InputStream is = httpResponse.getEntity().getContent();
                        responseBytes = readContent(is, httpResponse.getEntity().getContentLength());
                        responseLength = responseBytes.length;

                        if(AppLog.isEnabled()){
                            StringBuilder sb = new StringBuilder();

                            // Logs at most the first 50 body bytes as hex.
                            for (int i = 0; i < responseLength; i++) {
                                if (i >= 50) {
                                    break;
                                }
                                int j = responseBytes[i];
                                sb.append(String.format("0x%02x,", j & 0xff));
                            }

                            AppLog.d(LOG_TAG, "NativeNetWrapper::request: get respcode: " + responseCode + ", responseLength:" + responseLength);
                            AppLog.d(LOG_TAG, "NativeNetWrapper::request: get respbytes: " + sb.toString());
                        }

                    }
                    else {
                        if(AppLog.isEnabled()) {
                            AppLog.d(LOG_TAG, "NativeNetWrapper::request - getEntity is null!");
                        }
                        setLastError(ERROR_INTERNAL_ERROR);
                        return false;
                    }
                }
                else if((method == RequestPostMethod) || (method == RequestPostMethodMultiPartsFormData)) {
                    HttpPost httppost = new HttpPost();
                    URI uri = new URI(url);

                    httppost.setURI(uri);

                    // A plain POST sends only the first queued part as the raw body, and sets no
                    // entity when nothing is queued; DebugChecks expects exactly one part.
                    if(method == RequestPostMethod) {
                        if(DebugChecks.ENABLED) {
                            DebugChecks.check(partList.size() == 1);
                        }

                        if(partList.size() > 0) {
                            MultiPartData mpd = (MultiPartData)partList.get(0);
                            ByteArrayEntity myEntity = new ByteArrayEntity(mpd.data);
                            httppost.setEntity(myEntity);
                        }

                        // POST headers carry the brand code, not the userAgent argument,
                        // which only reaches the client parameters.
                        String myUserAgent = BrandConfig.getBrandCode();
                        String httpUserAgent = myUserAgent;

                        httppost.addHeader("User-Agent", httpUserAgent);
                        httppost.addHeader("Accept", "*/*");
                        httppost.addHeader("Host", "api.navigation.example");
                        httppost.addHeader("Connection", "Keep-Alive");
                        httppost.addHeader("Cache-Control", "no-cache");

                    }
                    else if(method == RequestPostMethodMultiPartsFormData) {
                        // Each queued part becomes a form field whose file name equals its field
                        // name, typed application/octet-stream.
                        MultipartBody.Builder multipartEntity = new MultipartBody.Builder().setType(MultipartBody.FORM);

                        for(int i = 0; i < partList.size(); i++) {
                            MultiPartData mpd = (MultiPartData)partList.get(i);
                            multipartEntity.addFormDataPart(mpd.name, mpd.name, RequestBody.create(mpd.data, MediaType.get("application/octet-stream")));
                        }

                        String myUserAgent = BrandConfig.getBrandCode();
                        String httpUserAgent = myUserAgent;

                        httppost.addHeader("User-Agent", httpUserAgent);
                        httppost.addHeader("Accept", "*/*");
                        httppost.addHeader("Host", uri.getHost());
                        httppost.addHeader("Connection", "Keep-Alive");
                        httppost.addHeader("Cache-Control", "no-cache");
                        MultipartBody body = multipartEntity.build();
                        // The OkHttp body is written into an okio Buffer and copied into an Apache
                        // entity. The content type from body.contentType() carries the multipart
                        // boundary, without which the receiver could not split the parts.
                        Buffer buffer = new Buffer();
                        body.writeTo(buffer);
                        ByteArrayEntity bodyEntity = new ByteArrayEntity(buffer.readByteArray());
                        bodyEntity.setContentType(body.contentType().toString());
                        httppost.setEntity(bodyEntity);
                    }

                    HttpResponse httpResponse = httpClient.execute(httppost);

                    responseCode = httpResponse.getStatusLine().getStatusCode();
                    responseBytes = readContent(httpResponse.getEntity().getContent(),
                            httpResponse.getEntity().getContentLength());

                    responseLength = responseBytes.length;

                    if(AppLog.isEnabled()){
                        AppLog.d(LOG_TAG, "NativeNetWrapper::request: multipart respcode: " + responseCode + ", responseLength:" + responseLength);
                    }
                }
                else {
                    if(AppLog.isEnabled()) {
                        AppLog.d(LOG_TAG, "NativeNetWrapper::request - unknown method: " + method);
                    }
                    setLastError(ERROR_INTERNAL_ERROR);
                    return false;
                }
                result = true;
            }
            catch (Exception e) {
                if(AppLog.isEnabled()){
                    AppLog.e(LOG_TAG, "", e);
                }
                setLastError(exceptionToIntError(e));

                return false;
            }
            finally {
                if(AppLog.isEnabled()){
                    AppLog.d(LOG_TAG, "NativeNetWrapper::request - end");
                }
            }
        }

        return result;
    }

    /**
     * Logs the old and new codes before replacing them. It is not guarded by isValid, so it also
     * works after destroy.
     */
    public void setLastError(int dwError) {
        if(AppLog.isEnabled()){
            AppLog.d(LOG_TAG, String.format("NativeNetWrapper::setLastError(%d -> %d)", dwLastError, dwError));
        }
        dwLastError = dwError;
    }

    /**
     * Sets the connection timeout in the client's parameters, which later requests use; a nonzero
     * timeout passed to request overwrites it.
     */
    public void setReceiveTimeOutValue(int millis){
        if(!isValid()) return;

        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), millis);
    }

    /**
     * Sets the socket read timeout; a nonzero timeout passed to request overwrites it as well.
     */
    public void setSendTimeOutValue(int millis){
        if(!isValid()) return;

        HttpConnectionParams.setSoTimeout(httpClient.getParams(), millis);
    }
}
