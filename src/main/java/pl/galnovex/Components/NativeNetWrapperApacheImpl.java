/*
 * Wraps one Apache HttpClient instance behind INativeNetWrapper so a caller can set headers and
 * POST parts, run a blocking GET or POST, then read back the status code, body bytes, length and
 * response headers. State lives in instance fields between calls: customHeaders and partList are
 * filled before request(), and request() overwrites responseCode, responseLength, responseBytes
 * and responseHeaders for the query methods to read afterwards. A response interceptor added in
 * the constructor swaps gzip or deflate bodies for decompressing entities before request() reads
 * them. Failures surface as an integer code from getLastError() rather than as exceptions, and
 * after destroy() the guarded queries fall back to empty or zero values.
 */
package pl.galnovex.Components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.RedirectException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.Components.annotation.ProguardKeep;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.StopWatch;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

import unnamed.BrandConfig;
import unnamed.HttpClientFactory2;
import unnamed.LibCore;

/**
 * Holds the outcome of the last request only: request() clears the header map and replaces the
 * body, so results must be read before the next request() call.
 */
@ProguardKeep
public class NativeNetWrapperApacheImpl implements INativeNetWrapper {

    private static final String LOG_TAG = PrefKeys.classTag(NativeNetWrapperApacheImpl.class);
    /**
     * Codes kept in dwLastError; ERROR_OK is written at the start of each request, ERROR_UNKNOWN
     * and several 11xx codes come from exceptionToIntError, and ERROR_INTERNAL_ERROR is set
     * directly by request() and abort().
     */
    private static final int ERROR_OK = 0;
    private static final int ERROR_UNKNOWN = 1000;
    private static final int ERROR_OBJECT_INVALID_STATE = 1001;
    private static final int ERROR_INTERNAL_ERROR = 1002;
    private static final int ERROR_SOCKET_OPERATION_TIMEOUT = 1100;
    private static final int ERROR_CONNECTTIMEOUTEXCEPTION = 1101;
    private static final int ERROR_CONNECTIONPOOLTIMEOUTEXCEPTION = 1102;
    private static final int ERROR_HTTPRECOVERABLEEXCEPTION = 1103;
    private static final int ERROR_HTTPEXCEPTION = 1104;
    private static final int ERROR_PROTOCOLEXCEPTION = 1105;
    private static final int ERROR_MALFORMEDCHALLENGEEXCEPTION = 1106;
    private static final int ERROR_AUTHENTICATIONEXCEPTION = 1107;
    private static final int ERROR_MALFORMEDCOOKIEEXCEPTION = 1111;
    private static final int ERROR_INVALIDCREDENTIALSEXCEPTION = 1112;
    private static final int ERROR_CREDENTIALSNOTAVAILABLEEXCEPTION = 1113;
    private static final int ERROR_NOHTTPRESPONSEEXCEPTION = 1114;
    private static final int ERROR_URISYNTAXEXCEPTION = 1115;
    private static final int ERROR_IOEXCEPTION = 1116;
    private static final int ERROR_UNKNOWNHOSTEXCEPTION = 1117;
    private static final int ERROR_AUTHCHALLENGEEXCEPTION = 1108;
    private static final int ERROR_URIEXCEPTION = 1109;
    private static final int ERROR_REDIRECTEXCEPTION = 1110;

    /**
     * Values for request()'s nMethod; request() handles GET, plain POST and multipart form POST,
     * and any other value, RequestPutMethod included, ends with ERROR_INTERNAL_ERROR and a false
     * result.
     */
    private static final int RequestUnknown = 0;
    private static final int RequestGetMethod = 1;
    private static final int RequestPostMethod = 2;
    private static final int RequestPostMethodMultiPartsFormData = 3;
    private static final int RequestPutMethod = 4;

    /**
     * Values for PostArgument.type; addPostArguments accepts only PostArgumentTypeBinary and
     * PostArgumentTypeTextEncoded and rejects the rest.
     */
    private static final int PostArgumentUnknown = 0;
    private static final int PostArgumentTypeNormal = 1;
    private static final int PostArgumentTypeBinaryFile = 2;
    private static final int PostArgumentTypeBinary = 3;
    private static final int PostArgumentTypeTextEncoded = 4;

    /**
     * Status of the last request; preset to 403 at the start of each request(), so a call that
     * fails before a status line is read reports 403.
     */
    int responseCode;
    /**
     * Byte count of the last body; for GET it starts as the Content-Length and is replaced by the
     * real count when that length is unknown.
     */
    long responseLength;
    byte[] responseBytes;
    /**
     * Scratch buffer shared by this instance and reused by the POST read loop, so each read
     * fetches at most 2048 bytes.
     */
    byte[] buffer = new byte[2048];
    /**
     * URL after protocol prefixing; used only in the log lines written by request(), abort() and
     * destroy().
     */
    String lastUrl = "";

    /**
     * Keyed by the header name as the server sent it; when a name repeats, only the last value put
     * is kept.
     */
    HashMap<String, String> responseHeaders = new HashMap<String, String>();
    /**
     * Sent on every GET and POST after the fixed headers until clearCustomHeaders() is called.
     */
    HashMap<String, String> customHeaders = new HashMap<String, String>();
    private HttpClientFactory2 httpClient;
    private List<StringEntity> textList = new ArrayList<>();
    /**
     * Parts in the order addPostArguments received them; a plain POST sends only the first one, a
     * multipart POST sends all of them.
     */
    private List<PostArgument> partList = new ArrayList<>();
    private int dwLastError = 0;
    /**
     * Throttles analytics reports of SSL exceptions to roughly one per hour per instance.
     */
    private StopWatch reportExceptionStopWatch = new StopWatch();

    public NativeNetWrapperApacheImpl() {
        httpClient = HttpClientFactory2.createClient("");
        // add interceptor to handle gzipped and deflated data
        ((DefaultHttpClient)httpClient).addResponseInterceptor(new HttpResponseInterceptor() {
            @Override
            public void process(final HttpResponse response, final HttpContext context) {
                // Only the first codec in the Content-Encoding header that is gzip or deflate is
                // applied; for example "gzip, br" wraps the entity in GzipEntity and returns,
                // while a header listing neither leaves the entity unchanged.
                HttpEntity entity = response.getEntity();
                Header ceheader = entity.getContentEncoding();
                if (ceheader != null) {
                    HeaderElement[] codecs = ceheader.getElements();
                    for (int i = 0; i < codecs.length; i++) {
                        if ("gzip".equalsIgnoreCase(codecs[i].getName())) {
                            response.setEntity(new GzipEntity(response.getEntity()));
                            return;
                        }

                        if ("deflate".equalsIgnoreCase(codecs[i].getName())) {
                            response.setEntity(new DeflateEntity(response.getEntity()));
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the code of the first matching type, so the order of tests matters:
     * SocketTimeoutException and UnknownHostException are IOExceptions and are tested before the
     * IOException branch, which takes the rest. For example, an UnknownHostException gives 1117,
     * an EOFException 1116 and a RuntimeException 1000.
     */
    private static int exceptionToIntError(Exception ex) {
        if (ex instanceof NoHttpResponseException) {
            return ERROR_NOHTTPRESPONSEEXCEPTION;
        } else if (ex instanceof ConnectTimeoutException || ex instanceof SocketTimeoutException) {
            return ERROR_CONNECTTIMEOUTEXCEPTION;
        } else if (ex instanceof ConnectionPoolTimeoutException) {
            return ERROR_CONNECTIONPOOLTIMEOUTEXCEPTION;
        } else if (ex instanceof org.apache.http.ProtocolException) {
            return ERROR_PROTOCOLEXCEPTION;
        } else if (ex instanceof org.apache.http.auth.MalformedChallengeException) {
            return ERROR_MALFORMEDCHALLENGEEXCEPTION;
        } else if (ex instanceof org.apache.http.auth.AuthenticationException) {
            return ERROR_AUTHENTICATIONEXCEPTION;
        } else if (ex instanceof RedirectException) {
            return ERROR_REDIRECTEXCEPTION;
        } else if (ex instanceof URISyntaxException) {
            return ERROR_URISYNTAXEXCEPTION;
        } else if (ex instanceof UnknownHostException) {
            return ERROR_UNKNOWNHOSTEXCEPTION;
        } else if (ex instanceof IOException) {
            return ERROR_IOEXCEPTION;
        }
        return ERROR_UNKNOWN;
    }

    /**
     * Describes the active network for the SSL analytics report, or returns "[No network]" when
     * there is no connectivity service or no active network.
     */
    private String getConnectionStatusAsString() {
        ConnectivityManager cm = (ConnectivityManager) LibCore.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.toString();
            }
        }

        return "[No network]";
    }

    /**
     * Guard used by most public methods; it returns false once destroy() has nulled httpClient and
     * in that case also writes ERROR_OK as the last error.
     */
    private boolean isValid() {
        if (httpClient == null) {
            setLastError(ERROR_OK);
            return false;
        }
        return true;
    }

    /**
     * Decodes the bytes as UTF-8 and tries an object first, then an array; "[1,2]" fails as an
     * object but passes as an array and returns true, while "42" fails both and returns false.
     */
    public static boolean isValidJson(byte[] jsonInBytes) {
        String body = new String(jsonInBytes, StandardCharsets.UTF_8);
        try {
            new JSONObject(body);
            return true;
        } catch (JSONException ex) {
            try {
                new JSONArray(body);
                return true;
            } catch (JSONException arrayEx) {
                return false;
            }
        }
    }

    @Override
    public void abort() {
        FirebaseCrashlytics.getInstance().log("NativeNetWrapperApacheImpl::abort called - last_url=" + this.lastUrl);
        try {
            if (httpGetRequestWeakRef != null) {
                HttpGet get = httpGetRequestWeakRef.get();
                if (get != null && !get.isAborted()) {
                    FirebaseCrashlytics.getInstance().log("NativeNetWrapperApacheImpl::abort httpget begin - last_url=" + this.lastUrl);
                    get.abort();
                    FirebaseCrashlytics.getInstance().log("NativeNetWrapperApacheImpl::abort httpget done - last_url=" + this.lastUrl);
                }
                // The reference is dropped even when the request was already aborted or collected,
                // so a second abort() skips this block.
                httpGetRequestWeakRef = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        try {
            if (httpPostRequestWeakRef != null) {
                HttpPost post = httpPostRequestWeakRef.get();
                if (post != null && !post.isAborted()) {
                    post.abort();
                }
                httpPostRequestWeakRef = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Marks the result as an internal error and clears the response fields, so the queries
        // then report zero and queryHTTPResponse returns null.
        setLastError(ERROR_INTERNAL_ERROR);
        responseCode = 0;
        responseLength = 0;
        responseBytes = null;
    }

    @Override
    public void addCustomHeader(String header, String value) {
        if (!isValid()) return;
        customHeaders.put(header, value);
    }

    @Override
    public boolean addPostArguments(int nType, String szValue, byte[] utf8szValue) {
        if (!isValid()) return false;
        if (nType != PostArgumentTypeBinary && nType != PostArgumentTypeTextEncoded) {
            return false;
        }

        byte[] utf8szValueCopy = new byte[utf8szValue.length];
        System.arraycopy(utf8szValue, 0, utf8szValueCopy, 0, utf8szValue.length);

        PostArgument argument = new PostArgument();
        argument.name = szValue;
        argument.data = utf8szValueCopy;
        argument.type = nType;
        partList.add(argument);
        return true;
    }

    @Override
    public void clearCustomHeaders() {
        if (!isValid()) return;
        customHeaders.clear();
    }

    @Override
    public void destroy() {
        FirebaseCrashlytics.getInstance().log("NativeNetWrapperApacheImpl::destroy start - last_url=" + this.lastUrl);
        if (isValid()) {
            FirebaseCrashlytics.getInstance().log("NativeNetWrapperApacheImpl::destroy isvalid - last_url=" + this.lastUrl);
            httpClient.shutdown();
            httpClient = null;
            FirebaseCrashlytics.getInstance().log("NativeNetWrapperApacheImpl::destroy done - last_url=" + this.lastUrl);
        }
    }

    @Override
    public int getInitReceiveTimeOutValue() {
        if (!isValid()) return 0;
        return HttpConnectionParams.getConnectionTimeout(((DefaultHttpClient) httpClient).getParams());
    }

    @Override
    public int getInitSendTimeOutValue() {
        if (!isValid()) return 0;
        return HttpConnectionParams.getSoTimeout(((DefaultHttpClient) httpClient).getParams());
    }

    @Override
    public int getLastError() {
        return dwLastError;
    }

    @Override
    public void initilizePostArguments() {
        if (!isValid()) return;
        partList.clear();
        textList.clear();
    }

    @Override
    public boolean isSuccessStatusCode() {
        if (!isValid()) return false;
        return responseCode == 200;
    }

    @Override
    public String lastConnectionDetailedInfo() {
        if (!isValid()) return "";
        return "";
    }

    @Override
    public String profilingResults(boolean detailed) {
        if (!isValid()) return "";
        return "";
    }

    @Override
    public long queryHTTPContentLength() {
        if (!isValid()) return 0;
        return 0;
    }

    @Override
    public String queryHTTPContentTypeMIME() {
        if (!isValid()) return "";
        return "";
    }

    @Override
    public String queryHTTPCustomHeaderString(String headerId) {
        if (!isValid()) return "";
        String retVal = responseHeaders.get(headerId);
        if (retVal == null) {
            retVal = responseHeaders.get(headerId.toLowerCase(Locale.ROOT));
        }
        if (retVal == null) {
            retVal = "";
        }
        return retVal;
    }

    @Override
    public byte[] queryHTTPResponse() {
        if (!isValid()) return new byte[]{};
        return responseBytes;
    }

    @Override
    public String queryHTTPResponseHeader() {
        if (!isValid()) return "";
        return "";
    }

    @Override
    public long queryHTTPResponseSize() {
        if (!isValid()) return 0;
        return responseLength;
    }

    @Override
    public int queryHTTPStatusCode() {
        if (!isValid()) return 0;
        return responseCode;
    }

    /**
     * Set just before each execute call so abort() can reach a request that is still blocking
     * inside request().
     */
    private WeakReference<HttpGet> httpGetRequestWeakRef = null;
    private WeakReference<HttpPost> httpPostRequestWeakRef = null;

    @Override
    public boolean request (String szURL, int nMethod, String userAgent,
                            long bPrintRequestResponse, long dwTimeout,
                            long bUseSSL, long bUseParallel, long bUseBasicAuthorization) {
        String protocol = "https://";
        String url = szURL;
        if (url != null) {
            String lowerUrl = url.toLowerCase(Locale.US);
            if (!lowerUrl.startsWith("http://") && !lowerUrl.startsWith("https://")) {
                url = protocol + url;
            }
        }
        lastUrl = url;
        FirebaseCrashlytics.getInstance().log("NativeNetWrapperApacheImpl::request - start, szURL=" + url + ", nMethod=" + nMethod + ", dwTimeout=" + dwTimeout + ", threadName=" + Thread.currentThread().getName() + "[tid=" + Thread.currentThread().getId() + " nid=" + Process.myTid() + "]");
        // These resets run before the validity check, so after destroy() request() still clears
        // the headers and sets 403 before returning false.
        responseCode = 403;
        responseLength = 0;
        responseHeaders.clear();

        if (!isValid()) return false;

        setLastError(ERROR_OK);
        HttpParams params = ((DefaultHttpClient) httpClient).getParams();
        // The parameters belong to the shared client, so a nonzero dwTimeout stays set for later
        // requests while 0 keeps whatever timeouts were set before; the long is narrowed to int.
        HttpProtocolParams.setUserAgent(params, userAgent);

        if (dwTimeout != 0) {
            HttpConnectionParams.setConnectionTimeout(params, (int) dwTimeout);
            HttpConnectionParams.setSoTimeout(params, (int) dwTimeout);
        }
        ((DefaultHttpClient) httpClient).setParams(params);

        try {
            if (nMethod == RequestGetMethod) { // GET method
                HttpGet get = new HttpGet();
                URI uri = new URI(url);
                get.setURI(uri);
                String hostaddress = uri.getHost();
                get.addHeader("User-Agent", userAgent);
                get.addHeader("Accept", "*/*");
                get.addHeader("Host", hostaddress);
                get.addHeader("Connection", "Keep-Alive");
                get.addHeader("Cache-Control", "no-cache");
                Header[] headers = get.getAllHeaders();
                for (Header header: headers) {
                }

                // Custom headers go after the fixed ones, and addHeader appends, so a custom
                // header named like a fixed one is sent twice.
                for (Map.Entry<String, String> entry: customHeaders.entrySet()) {
                    get.addHeader(entry.getKey(), entry.getValue());
                }

                httpGetRequestWeakRef = new WeakReference<>(get);
                HttpResponse httpResponse = ((DefaultHttpClient) httpClient).execute(get);
                responseCode = httpResponse.getStatusLine().getStatusCode();
                // Content-Length, or -1 when unknown; GzipEntity and DeflateEntity always report
                // -1, so compressed bodies take the first branch below.
                responseLength = httpResponse.getEntity().getContentLength();

                headers = httpResponse.getAllHeaders();
                for (Header header: headers
                        ) {
                    responseHeaders.put(header.getName(), header.getValue());
                }

                if (responseLength < 0) { // transfer unknown size, encoding chunked
                    // EntityUtils reads the whole entity into memory, and the length is then taken
                    // from the bytes actually received.
                    responseBytes = EntityUtils.toByteArray(httpResponse.getEntity());
                    if (responseBytes == null) {
                        setLastError(ERROR_INTERNAL_ERROR);
                    } else {
                        responseLength = responseBytes.length;
                        return true;
                    }
                } else {
                    // A known length allocates exactly that many bytes and fills them; if the
                    // stream ends early the tail stays zero, and the long is narrowed to int.
                    responseBytes = new byte[(int) responseLength];
                    if (httpResponse.getEntity() != null) {
                        toByteArray(httpResponse.getEntity().getContent(), responseBytes);
                        return true;
                    } else {
                        setLastError(ERROR_INTERNAL_ERROR);
                    }
                }
            } else if (nMethod == RequestPostMethod || nMethod == RequestPostMethodMultiPartsFormData) { // POST or MultiPartFormData method
                HttpPost post = new HttpPost();
                URI uri = new URI(url);
                post.setURI(uri);

                // A plain POST sends the raw bytes of the first part only and has no entity when
                // no part was added; its User-Agent header comes from BrandConfig, while the
                // client parameters still carry the userAgent argument.
                if (nMethod == RequestPostMethod) {
                    if (partList.size() > 0) {
                        post.setEntity(new ByteArrayEntity(partList.get(0).data));
                    }
                    post.addHeader("User-Agent", BrandConfig.getBrandCode());
                    post.addHeader("Accept", "*/*");
                    post.addHeader("Host", uri.getHost());
                    post.addHeader("Connection", "Keep-Alive");
                    post.addHeader("Cache-Control", "no-cache");

                    for (Map.Entry<String, String> entry: customHeaders.entrySet()) {
                        post.addHeader(entry.getKey(), entry.getValue());
                    }
                } else if (nMethod == RequestPostMethodMultiPartsFormData) {
                    // Text parts are decoded with the platform default charset; binary parts use
                    // the name as both field name and file name with type
                    // application/octet-stream, and parts of other types are skipped.
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (int i = 0; i < partList.size(); i++) {
                        PostArgument arg = partList.get(i);
                        if (arg.type == PostArgumentTypeTextEncoded) {
                            multipart.addFormDataPart(arg.name, new String(arg.data));
                        } else if (arg.type == PostArgumentTypeBinary) {
                            multipart.addFormDataPart(arg.name, arg.name, RequestBody.create(arg.data, MediaType.get("application/octet-stream")));
                        }
                    }

                    post.addHeader("User-Agent", BrandConfig.getBrandCode());
                    post.addHeader("Accept", "*/*");
                    post.addHeader("Host", uri.getHost());
                    post.addHeader("Connection", "Keep-Alive");
                    post.addHeader("Cache-Control", "no-cache");
                    for (Map.Entry<String, String> entry: customHeaders.entrySet()) {
                        post.addHeader(entry.getKey(), entry.getValue());
                    }

                    // Serializes the OkHttp multipart body into bytes through an okio Buffer so an
                    // Apache entity can carry it; the copied content type includes the generated
                    // boundary that separates the parts.
                    MultipartBody body = multipart.build();
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    ByteArrayEntity bodyEntity = new ByteArrayEntity(buffer.readByteArray());
                    bodyEntity.setContentType(body.contentType().toString());
                    post.setEntity(bodyEntity);
                }

                httpPostRequestWeakRef = new WeakReference<>(post);
                HttpResponse response = ((DefaultHttpClient) httpClient).execute(post);
                HttpEntity entity = response.getEntity();
                responseCode = response.getStatusLine().getStatusCode();

                Header[] headers = response.getAllHeaders();
                for (Header header: headers
                ) {
                    responseHeaders.put(header.getName(), header.getValue());
                }

                // Reads the whole POST body into memory whatever the Content-Length says, so the
                // length comes from the bytes received.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                InputStream inputStream = entity.getContent();
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, len);
                }
                responseBytes = bytes.toByteArray();
                responseLength = responseBytes.length;

                if (responseLength < 0) {
                    setLastError(ERROR_NOHTTPRESPONSEEXCEPTION);
                } else {
                    return true;
                }
            } else {
                // Reached for any method value other than GET, POST or multipart POST; no request
                // is sent.
                setLastError(ERROR_INTERNAL_ERROR);
            }
        } catch (Exception ex) {
            // The response fields keep the values set before the failure, such as the 403 preset
            // when no status line was read.
            setLastError(exceptionToIntError(ex));

            // SSL exceptions are also reported when the stopwatch is not running or more than an
            // hour has passed on it; each report starts it again. Each value is cut to 99
            // characters, so a 150-character URL sends its first 99.
            if (ex instanceof SSLException && (!reportExceptionStopWatch.isRunning() || reportExceptionStopWatch.getElapsedTime() > TimeUnit.HOURS.toMillis(1L))) {
                reportExceptionStopWatch.start();
                String connectionStatus = getConnectionStatusAsString();
                Bundle bundle = new Bundle();
                bundle.putString("url", (url.length() >= 99) ? url.substring(0, 99) : url);
                bundle.putString("msg", (connectionStatus.length() >= 99) ? connectionStatus.substring(0, 99) : connectionStatus);
                bundle.putString("exmsg",
                    (ex.getMessage().length() >= 99) ? ex.getMessage().substring(0, 99) : ex.getMessage());
                AppBase.getAppComponent().getAnalytics().generalLog("nnw_sslexception", bundle);
            }
        } finally {
            // Runs on success and failure alike, logging the final status and length.
            FirebaseCrashlytics.getInstance().log("NativeNetWrapperApacheImpl::request - done, responseCode=" + responseCode
                    + ", responseLength=" + responseLength);
        }
        return false;
    }


    @Override
    public void setLastError(int error) {
        dwLastError = error;
    }

    @Override
    public void setReceiveTimeOutValue(int msec) {
        if (!isValid()) return;
        HttpConnectionParams.setConnectionTimeout(((DefaultHttpClient) httpClient).getParams(), msec);
    }

    @Override
    public void setSendTimeOutValue(int msec) {
        if (!isValid()) return;
        HttpConnectionParams.setSoTimeout(((DefaultHttpClient) httpClient).getParams(), msec);
    }
    
    /**
     * Fills the array until it is full or the stream ends, closing the stream in every case; with
     * a 10-byte array and a 6-byte stream the first read returns 6, the next returns -1, and bytes
     * 6 to 9 stay zero.
     */
    private void toByteArray(InputStream in, byte[] bytes) throws IOException {
        try {
            int read = 0;
            while (read < bytes.length) {
                final int bytesLeft = bytes.length - read;
                int readLen = in.read(bytes, read, Math.min(bytesLeft, Integer.MAX_VALUE));
                if (readLen < 0) {
                    break;
                }
                read += readLen;
            }
        } finally {
            in.close();
        }
    }

    /**
     * Decompress using GZIP
     */
    public static class GzipEntity extends HttpEntityWrapper {

        /**
         * Each getContent call opens a new GZIPInputStream over the wrapped entity's stream, so
         * request() reads decompressed bytes.
         */
        public GzipEntity(final HttpEntity wrapped) {
            super(wrapped);
        }

        @Override
        public InputStream getContent() throws IOException, IllegalStateException {
            InputStream wrappedInputStream = wrappedEntity.getContent();
            return new GZIPInputStream(wrappedInputStream);
        }

        /**
         * The decompressed size differs from the sent Content-Length, so the length is reported as
         * unknown and a GET reads the body through EntityUtils.
         */
        @Override
        public long getContentLength() {
            return -1;
        }
    }

    /**
     * Decompress using Deflate
     */
    public static class DeflateEntity extends GzipEntity {

        /**
         * Inherits the unknown length from GzipEntity and replaces only the stream, using
         * InflaterInputStream, which expects zlib-wrapped deflate data.
         */
        public DeflateEntity(final HttpEntity wrapped) {
            super(wrapped);
        }

        @Override
        public InputStream getContent() throws IOException, IllegalStateException {
            InputStream wrappedInputStream = wrappedEntity.getContent();
            return new InflaterInputStream(wrappedInputStream);
        }
    }

    /**
     * One POST part: type is one of the PostArgumentType values, name is the form field name and
     * data is the copy made by addPostArguments.
     */
    public class PostArgument {
        public int type;
        public String name;
        public byte[] data;
    }
}
