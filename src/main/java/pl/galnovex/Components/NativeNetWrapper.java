/*
 * Implements INativeNetWrapper over two HTTP backends. While useOkHttp is set and okHttpDelegate
 * exists, most calls go to the NativeNetWrapperOkHttp built in the constructor; otherwise the
 * class drives an Apache DefaultHttpClient held in httpClient. Callers use one instance in order:
 * set timeouts and custom headers, queue post arguments, call request, then read status, headers
 * and body through the query methods. Each request overwrites the shared response fields and
 * dwLastError, so results must be read before the next request or abort. Failures come back as
 * numeric codes from exceptionToIntError, not as exceptions, and progress is logged as Crashlytics
 * breadcrumbs tagged with lastUrl.
 */
package pl.galnovex.Components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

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

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.ProtocolException;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.client.RedirectException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.Components.annotation.ProguardKeep;
import pl.galnovex.common.AppBase;
import unnamed.LogTags;
import pl.galnovex.common.util.StopWatch;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

import unnamed.BrandConfig;
import unnamed.HttpClientFactory2;
import unnamed.LibCore;

@ProguardKeep
public class NativeNetWrapper implements INativeNetWrapper {
  private static final String LOG_TAG = LogTags.classTag(NativeNetWrapper.class);

  // single post argument queued for the next request
  public class PostArgument {
    public int postArgumentType; // PostArgument...
    /**
     * Holds a private copy of the argument's bytes. For PostArgumentTypeTextEncoded they are
     * decoded into a String when a multipart form is built.
     */
    public byte[] data;
    public String name;
  }

  /**
   * Post argument kinds, passed as the first parameter of addPostArguments. The Apache path
   * accepts only PostArgumentTypeBinary (3) and PostArgumentTypeTextEncoded (4) and returns false
   * for any other kind.
   */
  private static final int PostArgumentUnknown = 0;
  private static final int PostArgumentTypeNormal = 1;
  private static final int PostArgumentTypeBinaryFile = 2;
  private static final int PostArgumentTypeBinary = 3;
  private static final int PostArgumentTypeTextEncoded = 4;

  // REQUEST TYPE

  private static final int RequestUnknown = 0;
  /**
   * Values of the nMethod argument of request. 1 sends a GET, 2 and 3 send a POST, and any other
   * value, including RequestPutMethod, makes the Apache path fail with ERROR_INTERNAL_ERROR.
   */
  private static final int RequestGetMethod = 1;
  private static final int RequestPostMethod = 2;
  private static final int RequestPostMethodMultiPartsFormData = 3;
  private static final int RequestPutMethod = 4;

  // errors
  private static final int ERROR_OK = 0;
  /**
   * Codes stored in dwLastError and returned by getLastError. ERROR_INTERNAL_ERROR is also set by
   * abort and when a GET response has no entity to read.
   */
  private static final int ERROR_UNKNOWN = 1000;
  private static final int ERROR_OBJECT_INVALID_STATE = 1001;
  private static final int ERROR_INTERNAL_ERROR = 1002;

  /**
   * Transport failure codes. exceptionToIntError maps caught exceptions onto a subset of this
   * block.
   */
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
   * Apache client for the non-OkHttp path. It is cast to DefaultHttpClient for params and execute,
   * and destroy shuts it down and nulls it, after which isValid fails.
   */
  private HttpClientFactory2 httpClient;

  /**
   * Scratch array for copying POST response streams in chunks of up to 2048 bytes. It is shared by
   * every request on this instance.
   */
  byte[] buffer = new byte[2048];

  /**
   * Body of the last response. It is null after abort, so queryHTTPResponse can return null then.
   */
  byte[] responseBytes;

  /**
   * Last URL after the scheme fix in request, used only to tag Crashlytics breadcrumbs.
   */
  String lastUrl = "";

  /**
   * Status and body length of the last response. request presets them to 403 and 0, and abort sets
   * both to 0.
   */
  int responseCode;
  long responseLength;
  /**
   * Response headers of the last request, keyed by name exactly as the server sent it. A repeated
   * header keeps only its last value, because put overwrites.
   */
  HashMap<String, String> responseHeaders = new HashMap<>();
  /**
   * Extra request headers added to every GET and POST until clearCustomHeaders empties them.
   */
  HashMap<String, String> customHeaders = new HashMap<>();


  private List<StringEntity> textList = new ArrayList<>();
  /**
   * Queued post arguments in the order they were added. request reads them but does not clear
   * them; initilizePostArguments does.
   */
  private List<PostArgument> partList = new ArrayList<>();
  private int dwLastError = ERROR_OK;
  /**
   * Limits SSL analytics events to one per hour. A watch that is not running means no event has
   * been sent yet.
   */
  private StopWatch reportExceptionStopWatch = new StopWatch();
  /**
   * Weak references to the request in flight, so abort can cancel it without keeping a finished
   * request alive. Once a request has been collected, get returns null and abort has nothing to
   * cancel.
   */
  private WeakReference<HttpGet> httpGetRequestWeakRef = null;
  private WeakReference<HttpPost> httpPostRequestWeakRef = null;

  // OKHTTP
  private INativeNetWrapper okHttpDelegate = null;
  /**
   * Selects the backend. If it is set but okHttpDelegate is null, isValid is false, so most calls
   * return their empty default; the timeout methods instead return 0 or do nothing.
   */
  private boolean useOkHttp = true;

  /**
   * The OkHttp delegate is created eagerly. httpClient is not assigned here.
   */
  public NativeNetWrapper() {
    okHttpDelegate = new NativeNetWrapperOkHttp();
  }

  /**
   * Maps an exception to an error code by testing specific types in order. The IOException
   * subclasses among them (no response, timeouts, unknown host) must be tested before the broad
   * IOException branch. SocketTimeoutException shares the connect-timeout code, and an
   * SSLException falls to ERROR_IOEXCEPTION. Anything else, such as a NullPointerException from a
   * null URL, gives ERROR_UNKNOWN.
   */
  private static int exceptionToIntError(Exception e) {
    if (e instanceof NoHttpResponseException) {
      return ERROR_NOHTTPRESPONSEEXCEPTION;
    } else if ((e instanceof ConnectTimeoutException) || (e instanceof SocketTimeoutException)) {
      return ERROR_CONNECTTIMEOUTEXCEPTION;
    } else if (e instanceof ConnectionPoolTimeoutException) {
      return ERROR_CONNECTIONPOOLTIMEOUTEXCEPTION;
    } else if (e instanceof  ProtocolException){
      return ERROR_PROTOCOLEXCEPTION;
    } else if (e instanceof MalformedChallengeException){
      return ERROR_MALFORMEDCHALLENGEEXCEPTION;
    } else if (e instanceof AuthenticationException ){
      return ERROR_AUTHENTICATIONEXCEPTION;
    } else if (e instanceof RedirectException){
      return ERROR_REDIRECTEXCEPTION;
    } else if (e instanceof URISyntaxException){
      return ERROR_URISYNTAXEXCEPTION;
    } else if (e instanceof UnknownHostException){
      return ERROR_UNKNOWNHOSTEXCEPTION;
    } else if (e instanceof IOException){
      return ERROR_IOEXCEPTION;
    } else {
      return ERROR_UNKNOWN;
    }
  }

  // HELPERS

  private String getConnectionStatusAsString() {
    // Describes the active network for SSL failure reports. It falls back to "[No network]" when
    // there is no connectivity service or no active network.
    ConnectivityManager connectivityManager = (ConnectivityManager) LibCore.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null) {
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      if (activeNetworkInfo != null) {
        return activeNetworkInfo.toString();
      }
    }

    return "[No network]";
  }

  /**
   * Valid means the selected backend exists: the delegate when useOkHttp is set, httpClient
   * otherwise. When invalid, it also sets the last error to ERROR_OK. Several query methods below
   * call it and discard the result, so their only effect is this possible reset.
   */
  private boolean isValid() {
    boolean valid =
            (useOkHttp && okHttpDelegate != null) ||
            (!useOkHttp && httpClient != null);


    if (!valid) {
      setLastError(ERROR_OK);
    }

    return valid;
  }


  /**
   * Returns true when the bytes, decoded as UTF-8, parse as a JSON object or, failing that, as a
   * JSON array. For example, "[1,2]" fails as an object and passes as an array, while "abc" fails
   * both and gives false.
   */
  public static boolean isValidJson(byte[] json) {
    String jsonString = new String(json, StandardCharsets.UTF_8);

    boolean rc = true; // assume

    try {
      JSONObject jsonObject = new JSONObject(jsonString);
    } catch (JSONException e) {
      // not an object, check for JSONArray
      try {
        JSONArray jsonArray = new JSONArray(jsonString);
      } catch (JSONException ee) {
        rc = false;
      }
    }

    return rc;
  }

    // reads until the array is full or the stream ends, then closes the stream
    private void toByteArray(InputStream inputStream, byte[] bytes) throws IOException {
        int offset = 0;
        try {
            while(offset < bytes.length) {
                // read may return fewer bytes than asked, so the loop advances offset until the
                // array is full. If the stream ends early, the rest of the array stays zero.
                int result = inputStream.read(bytes, offset, Math.min(bytes.length - offset, java.lang.Integer.MAX_VALUE));
                if(result < 0) {
                    break;
                }
                offset += result;
            }
        }
        finally {
            inputStream.close();
        }
    }


  // CALLS

  @Override
  public void abort() {
      FirebaseCrashlytics.getInstance().log("NativeNetWrapper::abort called - last_url=" + lastUrl);

    // Each request type is aborted in its own try, so a failure cancelling the GET still lets the
    // POST be cancelled. Errors go to Crashlytics instead of propagating.
    try {
      if (httpGetRequestWeakRef != null) {
        HttpGet tmp = httpGetRequestWeakRef.get();

        if (tmp != null) {
          if (!tmp.isAborted()) {
              FirebaseCrashlytics.getInstance().log("NativeNetWrapper::abort httpget begin - last_url=" + lastUrl);
              tmp.abort();
              FirebaseCrashlytics.getInstance().log("NativeNetWrapper::abort httpget done - last_url=" + lastUrl);
          }
        }

        // The reference is dropped even when the request was already collected or aborted, so a
        // second abort does nothing for it.
        httpGetRequestWeakRef = null;
      }
    } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    try {
      if (httpPostRequestWeakRef != null) {
        HttpPost tmp = httpPostRequestWeakRef.get();

        if (tmp != null) {
          if (!tmp.isAborted()) {
            tmp.abort();
          }
        }

        httpPostRequestWeakRef = null;
      }
    } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }


    // After abort, the instance reports ERROR_INTERNAL_ERROR with no status, length or body until
    // the next request.
    setLastError(ERROR_INTERNAL_ERROR);
    responseCode = 0;
    responseLength = 0;
    responseBytes = null;
  }

  @Override
  public void addCustomHeader(String s, String s1) {
    if (!isValid()) {
      return;
    }

    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      okHttpDelegate.addCustomHeader(s,s1);
    } else {
      // Headers are keyed by name, so adding the same name twice keeps the later value.
      customHeaders.put(s, s1);
    }
  }

  @Override
  public boolean addPostArguments(int i, String s, byte[] bytes) {
    if (!isValid()) {
      return false;
    }

    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      // The delegate receives the argument unchecked. The type filter below applies only to the
      // Apache path.
      return okHttpDelegate.addPostArguments(i,s, bytes);
    }

    if ((i != PostArgumentTypeBinary) && (i != PostArgumentTypeTextEncoded)) {
      return false;
    }

    // keep a copy, the caller may reuse its buffer
    byte[] newBytes = new byte[bytes.length];
    System.arraycopy(bytes, 0, newBytes, 0, bytes.length);

    PostArgument postArgument = new PostArgument();
    postArgument.name = s;
    postArgument.data = newBytes;
    postArgument.postArgumentType = i;

    // Parts accumulate across calls. A plain POST sends only the first one queued, while a
    // multipart POST sends all of them.
    partList.add(postArgument);

    return true;
  }

  @Override
  public void clearCustomHeaders() {
    if (!isValid()) {
      return;
    }

    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      okHttpDelegate.clearCustomHeaders();
    } else {
      customHeaders.clear();
    }
  }

  @Override
  public void destroy() {
    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      // The OkHttp path returns here, skipping the breadcrumbs and leaving httpClient untouched.
      okHttpDelegate.destroy();
      return;
    }

      FirebaseCrashlytics.getInstance().log("NativeNetWrapper::destroy start - last_url=" + lastUrl);

    if (!isValid()) {
        return;
    }

    FirebaseCrashlytics.getInstance().log("NativeNetWrapper::destroy isvalid - last_url=" + lastUrl);

    // Shutting down releases the client's connections. After the field is nulled, isValid fails,
    // so later Apache-path calls return their defaults.
    httpClient.shutdown();
      httpClient = null;
      FirebaseCrashlytics.getInstance().log("NativeNetWrapper::destroy done - last_url=" + lastUrl);
  }

  @Override
  public int getInitReceiveTimeOutValue() {
    // DELEGATE METHOD PROXY
    if (useOkHttp) {
      if (okHttpDelegate != null) {
        return okHttpDelegate.getInitReceiveTimeOutValue();
      }
      return 0;
    }

    if (!isValid()) {
      return 0;
    }

    // The receive value reported here is the connection timeout, the same one
    // setReceiveTimeOutValue writes. A non-zero timeout passed to request overwrites it.
    HttpParams httpParams = ((DefaultHttpClient) httpClient).getParams();
    return HttpConnectionParams.getConnectionTimeout(httpParams);
  }

  @Override
  public int getInitSendTimeOutValue() {
    // DELEGATE METHOD PROXY
    if (useOkHttp) {
      if (okHttpDelegate != null) {
        return okHttpDelegate.getInitSendTimeOutValue();
      }
      return 0;
    }

    if (!isValid()) {
      return 0;
    }

    // The send value is the socket read timeout, as set by setSendTimeOutValue or by request.
    HttpParams httpParams = ((DefaultHttpClient) httpClient).getParams();
    return HttpConnectionParams.getSoTimeout(httpParams);
  }

  @Override
  public int getLastError() {
    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      // The delegate's error is returned instead of dwLastError, so setLastError on this object is
      // not seen here while the delegate is active.
      return okHttpDelegate.getLastError();
    }

    return dwLastError;
  }

  @Override
  public void initilizePostArguments() {
    if (!isValid()) {
      return;
    }

    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      okHttpDelegate.initilizePostArguments();
      return;
    }

    // Clears the queued arguments for the Apache path. Call it between requests, since request
    // leaves partList intact.
    partList.clear();
    textList.clear();
  }

  @Override
  public boolean isSuccessStatusCode() {
    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      return okHttpDelegate.isSuccessStatusCode();
    }

    if (!isValid()) {
      return false;
    }

    // Only exactly 200 counts as success: 201 or 204 return false, and after abort the code is 0.
    return responseCode == 200;
  }

  @Override
  public String lastConnectionDetailedInfo() {
    // Returns an empty string whatever the state. The isValid call matters only for its possible
    // reset of the last error.
    isValid();

    // NOT IMPLEMENTED
    return "";
  }

  @Override
  public String profilingResults(boolean b) {
    // The flag is ignored and the result is always empty.
    isValid();

    return "";
  }

  @Override
  public long queryHTTPContentLength() {
    // Always returns 0. The length of a received body comes from queryHTTPResponseSize.
    isValid();

    // NOT IMPLEMENTED
    return 0;
  }

  @Override
  public String queryHTTPContentTypeMIME() {
    isValid();

    return "";
  }

  @Override
  public String queryHTTPCustomHeaderString(String header) {
    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      return okHttpDelegate.queryHTTPCustomHeaderString(header);
    }

    if (!isValid()) {
      return "";
    }

    // response header names may differ in case from the requested one,
    // so check the original name and then the lowercase one

    String result = responseHeaders.get(header);

    // Example: asking for "Content-Type" when the server sent "content-type" misses on the first
    // lookup and hits on the lowercase one. A stored "Content-Type" asked for as "CONTENT-TYPE"
    // misses both lookups and yields "".
    if (result == null) {
      result = responseHeaders.get(header.toLowerCase(Locale.ROOT));
    }

    if (result == null) {
      result = "";
    }

    return result;
  }

  @Override
  public byte[] queryHTTPResponse() {
    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      return okHttpDelegate.queryHTTPResponse();
    }

    if (!isValid()) {
      // An invalid instance returns an empty array rather than null.
      return new byte[0];
    }

    return responseBytes;
  }

  @Override
  public String queryHTTPResponseHeader() {
    isValid();

    // NOT IMPLEMENTED
    return "";
  }

  @Override
  public long queryHTTPResponseSize() {
    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      return okHttpDelegate.queryHTTPResponseSize();
    }

    if (!isValid()) {
      return 0;
    }

    // For GET this is the Content-Length header, or the byte count read when the length is
    // unknown. For POST it is the number of bytes actually read.
    return responseLength;
  }

  @Override
  public int queryHTTPStatusCode() {
    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      return okHttpDelegate.queryHTTPStatusCode();
    }

    if (!isValid()) {
      return 0;
    }

    return responseCode;
  }

  @Override
  public boolean request(String szURL, int nMethod, String userAgent, long unk_3, long dwTimeout, long unk_5, long unk_6, long unk_7) {
    // DELEGATE METHOD PROXY
    if (useOkHttp && okHttpDelegate != null) {
      // The unk_ arguments are forwarded only to the delegate. The Apache path below does not use
      // unk_3, unk_5, unk_6 or unk_7.
      return okHttpDelegate.request(szURL, nMethod, userAgent, unk_3, dwTimeout, unk_5, unk_6, unk_7);
    } else {
      // always add a scheme, even if it will be invalid;
      // without one the host would be treated as a relative path

      String sanitizedURL = szURL;

      if (szURL != null) {
        String lowerCaseURL = szURL.toLowerCase(Locale.US);

        if (!(lowerCaseURL.startsWith("http://") || lowerCaseURL.startsWith("https://"))) {
          sanitizedURL = "https://" + szURL;
        }
      }

      lastUrl = sanitizedURL;

      String log_message = "NativeNetWrapper::request - start, szURL=" + sanitizedURL + ", nMethod=" + nMethod + ", dwTimeout=" + dwTimeout + ", threadName=" + Thread.currentThread().getName() +
              "[tid=" + Thread.currentThread().getId() + " nid=" + android.os.Process.myTid() + "]";
      FirebaseCrashlytics.getInstance().log(log_message);

      // Response state is reset before the validity check, so even a rejected call reports status
      // 403, length 0 and no headers. responseBytes still holds the previous body.
      responseCode = 403;
      responseLength = 0;

      responseHeaders.clear();

      if (!isValid()) {
          return false;
      }

      // The error is cleared only once the client is known to exist. Every failure below sets its
      // own code.
      setLastError(ERROR_OK);

      // prepare headers
      HttpParams params = ((DefaultHttpClient) httpClient).getParams();
      HttpProtocolParams.setUserAgent(params, userAgent);

      if (dwTimeout != 0) { // 0 keeps the current timeout
        // dwTimeout is cast to int and used in milliseconds for both the connect and socket
        // timeouts. So 30000 gives 30 seconds each and replaces the values set by the timeout
        // setters.
        int timeout = (int) dwTimeout;

        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
      }

      // Set http params to http client
      ((DefaultHttpClient) httpClient).setParams(params);

      // application request method
      if (nMethod == RequestGetMethod) {

        try {
          // create request
          HttpGet httpget = new HttpGet();
          // A malformed URL throws URISyntaxException here, which the catch below reports as
          // ERROR_URISYNTAXEXCEPTION.
          URI url = new URI(sanitizedURL);
          httpget.setURI(url);

          String realHostUrl = url.getHost();

          // prepare headers
          httpget.addHeader("User-Agent", userAgent);
          httpget.addHeader("Accept", "*/*");
          // Host comes from the parsed URI and does not include the port.
          httpget.addHeader("Host", realHostUrl);
          httpget.addHeader("Connection", "Keep-Alive");
          httpget.addHeader("Cache-Control", "no-cache");

            for(Header h : httpget.getAllHeaders()){
            }

          // prepare custom headers
          for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
            // Custom headers are added after the defaults with addHeader. A custom header with a
            // default's name is therefore sent as a second header line rather than replacing the
            // default.
            httpget.addHeader(entry.getKey(), entry.getValue());
          }

          // checkpoint
          httpGetRequestWeakRef = new WeakReference<HttpGet>(httpget);

          // execute request
          HttpResponse response = ((DefaultHttpClient) httpClient).execute(httpget);

          responseCode = response.getStatusLine().getStatusCode();
          // getContentLength returns a negative value when the server gives no length, which
          // selects the read-all branch below.
          responseLength = response.getEntity().getContentLength();

          // load response headers
          for(Header h : response.getAllHeaders()){
            responseHeaders.put(h.getName(), h.getValue());
          }

          if (responseLength < 0) {
              // unknown content length, read the whole entity

              responseBytes = EntityUtils.toByteArray(response.getEntity());

              if (responseBytes == null) {
                  setLastError(ERROR_INTERNAL_ERROR);
                  return false;
              } else {
                  responseLength = responseBytes.length;
              }
          } else {
              // With a known length, the array is sized from the header and filled directly. A
              // shorter body leaves trailing zeros while responseLength keeps the header value: a
              // header of 10 with 6 bytes sent gives 4 zero bytes.
              responseBytes = new byte[(int) responseLength];

              if (response.getEntity() != null) {
                  HttpEntity entity = response.getEntity();
                  InputStream inputStream = entity.getContent();
                  this.toByteArray(inputStream, responseBytes);
              } else {
                  setLastError(ERROR_INTERNAL_ERROR);
                  return false;
              }
          }

          return true;

        } catch (Exception error) {
          // The error code comes from the exception type. If the body read fails, the status and
          // headers may already be filled in.
          setLastError(exceptionToIntError(error));

          // An SSLException is reported when the watch has never run or more than one hour has
          // passed since it was last started. Failures at minute 0 and minute 61 are reported; one
          // at minute 30 is not. Other exception types never send the event.
          if (error instanceof SSLException && (!reportExceptionStopWatch.isRunning() || reportExceptionStopWatch.getElapsedTime() > TimeUnit.HOURS.toMillis(1))) {
            // report SSL exception only once every hour
            reportExceptionStopWatch.start();

            String connectionStatus = getConnectionStatusAsString();

            Bundle bundle = new Bundle();

            // limit values to 99 chars
            bundle.putString("url", sanitizedURL.length() >= 99 ? sanitizedURL.substring(0, 99) : sanitizedURL);
            bundle.putString("msg", connectionStatus.length() >= 99 ? connectionStatus.substring(0, 99) : connectionStatus);
            bundle.putString("exmsg", error.getMessage().length() >= 99 ? error.getMessage().substring(0, 99) : error.getMessage());

            AppBase.getAppComponent().analyticsTracker().logGeneralEvent("nnw_sslexception", bundle);
          }

          return false;
        } finally {
          // The finally block writes the closing breadcrumb on every exit, success or failure.
          log_message =
                  "NativeNetWrapper::request - done, responseCode=" + responseCode +
                          ", responseLength=" + responseLength;
          FirebaseCrashlytics.getInstance().log(log_message);
        }
      } else if ((nMethod == RequestPostMethod) || (nMethod == RequestPostMethodMultiPartsFormData)) {
        try {
          HttpPost httppost = new HttpPost();
          URI url = new URI(sanitizedURL);
          httppost.setURI(url);

          // A plain POST sends the raw bytes of only the first queued argument as the body, with
          // no explicit content type. With nothing queued, the POST has no body.
          if (nMethod == RequestPostMethod) {
            if (partList.size() > 0) {
              PostArgument postArgument = partList.get(0);
              ByteArrayEntity entity = new ByteArrayEntity(postArgument.data);
              httppost.setEntity(entity);
            }

            // Set user agent
            httppost.addHeader("User-Agent", BrandConfig.getBrandCode());
            httppost.addHeader("Accept", "*/*");
            httppost.addHeader("Host", url.getHost());
            httppost.addHeader("Connection", "Keep-Alive");
            httppost.addHeader("Cache-Control", "no-cache");

            // prepare custom headers
            for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
              httppost.addHeader(entry.getKey(), entry.getValue());
            }

          } else if (nMethod == RequestPostMethodMultiPartsFormData) {
            // Builds the form with OkHttp's multipart builder. Text parts are decoded with the
            // platform default charset and added as fields. Binary parts become file parts whose
            // filename is their own name, typed application/octet-stream. Parts of any other type
            // are skipped.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            for (int i = 0; i < partList.size(); i++) {
              PostArgument a = partList.get(i);
              if (a.postArgumentType == PostArgumentTypeTextEncoded) {
                String parameter = new String(a.data);
                builder.addFormDataPart(a.name, parameter);

              } else if (a.postArgumentType == PostArgumentTypeBinary) {
                builder.addFormDataPart(a.name, a.name, RequestBody.create(a.data, MediaType.get("application/octet-stream")));
              }
            }

            // Set user agent
            httppost.addHeader("User-Agent", BrandConfig.getBrandCode());
            httppost.addHeader("Accept", "*/*");
            httppost.addHeader("Host", url.getHost());
            httppost.addHeader("Connection", "Keep-Alive");
            httppost.addHeader("Cache-Control", "no-cache");

            // prepare custom headers
            for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
              httppost.addHeader(entry.getKey(), entry.getValue());
            }

            // The OkHttp body is written into an okio Buffer and copied into an Apache entity. The
            // content type taken from the body carries the boundary the parts were written with.
            // This local buffer hides the byte-array field only inside this block.
            MultipartBody body = builder.build();
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            ByteArrayEntity bodyEntity = new ByteArrayEntity(buffer.readByteArray());
            bodyEntity.setContentType(body.contentType().toString());
            httppost.setEntity(bodyEntity);
          }

          // checkpoint
          httpPostRequestWeakRef = new WeakReference<HttpPost>(httppost);

          // execute
          HttpResponse response = ((DefaultHttpClient) httpClient).execute(httppost);
          HttpEntity entity = response.getEntity();

          responseCode = response.getStatusLine().getStatusCode();

          for(Header h : response.getAllHeaders()){
            responseHeaders.put(h.getName(), h.getValue());
          }

          // The body is always read to the end through the 2048-byte field buffer, whatever
          // Content-Length says.
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          InputStream is = entity.getContent();
          int read = 0;
          while ((read = is.read(buffer)) != -1) {
            baos.write(buffer, 0, read);
          }
          responseBytes = baos.toByteArray();
          responseLength = responseBytes.length;

          if (responseLength < 0) {
             setLastError(ERROR_NOHTTPRESPONSEEXCEPTION);
            return false;
          }

          return true;

        } catch (Exception e) {
          setLastError(exceptionToIntError(e));

          if (e instanceof SSLException && (!reportExceptionStopWatch.isRunning() || reportExceptionStopWatch.getElapsedTime() > TimeUnit.HOURS.toMillis(1))) {
            // report SSL exception only once every hour
            reportExceptionStopWatch.start();

            String connectionStatus = getConnectionStatusAsString();

            Bundle bundle = new Bundle();

            // limit values to 99 chars
            bundle.putString("url", sanitizedURL.length() >= 99 ? sanitizedURL.substring(0, 99) : sanitizedURL);
            bundle.putString("msg", connectionStatus.length() >= 99 ? connectionStatus.substring(0, 99) : connectionStatus);
            bundle.putString("exmsg", e.getMessage().length() >= 99 ? e.getMessage().substring(0, 99) : e.getMessage());

            AppBase.getAppComponent().analyticsTracker().logGeneralEvent("nnw_sslexception", bundle);
          }

          return false;
        } finally {
          log_message =
                  "NativeNetWrapper::request - done, responseCode=" + responseCode +
                          ", responseLength=" + responseLength;
          FirebaseCrashlytics.getInstance().log(log_message);
        }
      } else {
        // Methods other than GET and POST fail here without touching the network, and the status
        // stays at the preset 403.
        setLastError(ERROR_INTERNAL_ERROR);

        log_message =
                "NativeNetWrapper::request - done, responseCode=" + responseCode +
                        ", responseLength=" + responseLength;
        FirebaseCrashlytics.getInstance().log(log_message);

        return false;
      }
    }
  }

  @Override
  public void setLastError(int i) {
    // Only stores the code for the Apache path; it is not forwarded to the delegate.
    dwLastError = i;
  }

  @Override
  public void setReceiveTimeOutValue(int i) {
    // DELEGATE METHOD PROXY
    if (useOkHttp) {
      if (okHttpDelegate != null) {
        okHttpDelegate.setReceiveTimeOutValue(i);
      }
      return;
    }

    if (!isValid()) {
      return;
    }

    HttpParams params = ((DefaultHttpClient) httpClient).getParams();
    // The receive timeout is applied as the connection timeout on the client params. It takes
    // effect on the next request unless that request passes a non-zero dwTimeout.
    HttpConnectionParams.setConnectionTimeout(params, i);
  }

  @Override
  public void setSendTimeOutValue(int i) {
    // DELEGATE METHOD PROXY
    if (useOkHttp) {
      if (okHttpDelegate != null) {
        okHttpDelegate.setSendTimeOutValue(i);
      }
      return;
    }

    if (!isValid()) {
      return;
    }

    HttpParams params = ((DefaultHttpClient) httpClient).getParams();
    // The send timeout is applied as the socket read timeout. A non-zero dwTimeout in request
    // overwrites it as well.
    HttpConnectionParams.setSoTimeout(params, i);
  }
}
