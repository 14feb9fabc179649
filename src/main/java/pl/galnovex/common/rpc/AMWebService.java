/*
 * An HTTP client for the backend web service behind four interfaces. Each GET method builds a path
 * with Uri.encode'd ids, httpGet sends it to the current server and switches servers through
 * ServerNames on errors or non-200 replies, and getXmlResponse parses the body by reflection into
 * the requested response class. httpPut uses the same retry scheme for uploads from putUserData.
 * getServerTime reads the Date header from a time server, and abort can cancel it from another
 * thread through the shared httpGet reference and a volatile flag. stopWatch and
 * totalElapsedTimeInMillis are shared by all calls and accumulate request time.
 */
package pl.galnovex.common.rpc;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.xmlpull.v1.XmlPullParser;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.rpc.iface.IAddons;
import pl.galnovex.common.rpc.iface.IApps;
import pl.galnovex.common.rpc.iface.IMaps;
import pl.galnovex.common.rpc.iface.IUser;
import pl.galnovex.common.rpc.model.AddonsUpdateResponse;
import pl.galnovex.common.rpc.model.AppsUpdateResponse;
import pl.galnovex.common.rpc.model.FilesInfoResponse;
import pl.galnovex.common.rpc.model.LinksResponse;
import pl.galnovex.common.rpc.model.MapsUpdateResponse;
import pl.galnovex.common.rpc.model.SubsResponse;
import pl.galnovex.common.rpc.model.UserData;
import pl.galnovex.common.rpc.model.UserDataResponse;
import pl.galnovex.common.rpc.xml.XmlSerializableObject;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.StopWatch;

import unnamed.HttpClientFactory;
import unnamed.HttpClientFactory2;
import unnamed.HttpClientImpl;

public class AMWebService implements IUser, IApps, IMaps, IAddons {

    private static final String HTTP_GET_DATE_FIELD = "Date";
    /**
     * Matches the HTTP date format and is parsed with Locale.ENGLISH, so day and month names such
     * as "Mon" and "Jan" match on any device locale.
     */
    private static final String SERVER_TIME_PATTERN = "EEE, dd MMM yyyy HH:mm:ss zzz";

    private final String LOG_TAG = PrefKeys.objectTag(this);

    private HttpClient client;

    private StopWatch stopWatch = new StopWatch();

    /**
     * Never reset here. Each attempt adds the stopWatch time measured since the start of its call,
     * so two attempts at 1 s and 3 s add 1+3=4 s.
     */
    private long totalElapsedTimeInMillis = 0;

    /**
     * Holds the request getServerTime is running, so abort() on another thread can reach it;
     * AtomicReference makes the latest request visible across threads.
     */
    AtomicReference<HttpGet> httpGet = new AtomicReference<HttpGet>();
    /**
     * Never cleared in this class, so after abort() each getServerTime call returns null after its
     * first request.
     */
    private volatile boolean getServerTimeAborted;

    public AMWebService(String deviceId) {
        client = HttpClientFactory.createHttpClient(deviceId);
    }
    private String getBaseServerTimeUri() {
        return ServerNames.getRegTimeServerName();
    }

    private String getBaseUri() {
        // Returns an empty string when the native library is not usable; httpGet rejects that with
        // IOException("Empty url").
        if (GpsStateAwareApplication.isNativeLibUsable())
            return ServerNames.getAMLServerName();
        return "";
    }

    public void abort() {
        // The flag is set before the request is aborted, so getServerTime returns null even if its
        // request already finished.
        getServerTimeAborted = true;

        final HttpGet httpGet = this.httpGet.get();
        if (httpGet != null)
            httpGet.abort();
    }

    @Override
    public void finalize() {
        // The release call depends on the client type. Setting client to null makes a repeated
        // call do nothing.
        if (client != null) {
            if(client instanceof HttpClientFactory2)
                ((HttpClientFactory2)client).shutdown();
            else if(client instanceof HttpClientImpl)
                ((HttpClientImpl)client).close();
            else
                client.getConnectionManager().shutdown();
            client = null;
        }
    }

    @Override
    @Deprecated
    public FilesInfoResponse getAddonFilesInfo(String addon_id, String userId) throws IOException {
        // Ids go through Uri.encode, so a value like "a/b" becomes "a%2Fb" and cannot change the
        // path.
        return (FilesInfoResponse) getXmlResponse(
                httpGet(String.format("/addons/%s/files_info/?user_id=%s", Uri.encode(addon_id), Uri.encode(userId))),
                FilesInfoResponse.class
        );
    }

    @Override
    @Deprecated
    public LinksResponse getAddonLinks(String addon_id, String userId) throws IOException {
        return (LinksResponse) getXmlResponse(
                httpGet(String.format("/addons/%s/links/?user_id=%s", Uri.encode(addon_id), Uri.encode(userId))),
                LinksResponse.class
        );
    }

    @Override
    public AddonsUpdateResponse getAddonsUpdate(String userId) throws IOException {
        return (AddonsUpdateResponse) getXmlResponse(
                httpGet(String.format("/addons/?user_id=%s&mode=update&with_links=1&with_files_info=1", Uri.encode(userId))),
                AddonsUpdateResponse.class
        );
    }

    @Override
    @Deprecated
    public FilesInfoResponse getAppFilesInfo(String app_id, String userId) throws IOException {
        return (FilesInfoResponse) getXmlResponse(
                httpGet(String.format("/apps/%s/files_info/?user_id=%s", Uri.encode(app_id), Uri.encode(userId))),
                FilesInfoResponse.class
        );
    }

    @Override
    @Deprecated
    public LinksResponse getAppLinks(String app_id, String userId) throws IOException {
        return (LinksResponse) getXmlResponse(
                httpGet(String.format("/apps/%s/links/?user_id=%s", Uri.encode(app_id), Uri.encode(userId))),
                LinksResponse.class
        );
    }

    @Override
    public MapsUpdateResponse getAppMapsUpdate(String app_id, String userId) throws IOException {
        return (MapsUpdateResponse) getXmlResponse(
                httpGet(String.format("/apps/%s/maps/?user_id=%s&mode=update&with_links=1&with_files_info=1", Uri.encode(app_id), Uri.encode(userId))),
                MapsUpdateResponse.class
        );
    }

    @Override
    public AppsUpdateResponse getAppsUpdate(String userId) throws IOException {
        return (AppsUpdateResponse) getXmlResponse(
                httpGet(String.format("/apps/?user_id=%s&mode=update&with_links=1&with_files_info=1", Uri.encode(userId))),
                AppsUpdateResponse.class
        );
    }

    /**
     * Takes no user id; the plain path is sent through the same retry logic.
     */
    public SubsResponse getAvailableProducts() throws IOException {
        return (SubsResponse) getXmlResponse(
                httpGet("/subscriptions")
                , SubsResponse.class
        );
    }

    @Override
    @Deprecated
    public FilesInfoResponse getMapFilesInfo(String map_id, String userId) throws IOException {
        return (FilesInfoResponse) getXmlResponse(
                httpGet(String.format("/maps/%s/files_info/?user_id=%s", Uri.encode(map_id), Uri.encode(userId))),
                FilesInfoResponse.class
        );
    }

    @Override
    @Deprecated
    public LinksResponse getMapLinks(String map_id, String userId) throws IOException {
        return (LinksResponse) getXmlResponse(
                httpGet(String.format("/maps/%s/links/?user_id=%s", Uri.encode(map_id), Uri.encode(userId))),
                LinksResponse.class
        );
    }

    @Override
    public MapsUpdateResponse getMapsUpdate(String userId) throws IOException {
        return (MapsUpdateResponse) getXmlResponse(
                httpGet(String.format("/maps/?user_id=%s&mode=update&with_links=1&with_files_info=1", Uri.encode(userId))),
                MapsUpdateResponse.class
        );
    }

    /**
     * Method returns current server time read from the Date header of the server response.
     *
     * @throws IOException if there was any errors during http request.
     * @throws ParseException if server returned invalid time.
     * @return actual time or null if action was aborted or no time was received.
     */
    public Date getServerTime() throws IOException, ParseException {
        // Starts timing the call, and elapsed time is counted only if a response comes back.
        stopWatch.start();
        HttpResponse response = null;

        String baseUri = getBaseServerTimeUri();

        // at most 10 times
        int maxTries = 10;
        // Allows up to ten attempts. The loop stops early once toggling brings back the server
        // name it started with; for example, if the toggle alternates two names, the second
        // failure ends it.
        while (maxTries-- > 0) {
            // The "/404" path is requested on purpose: only the Date header matters, so a 404
            // status counts as success.
            httpGet.set(new HttpGet(getBaseServerTimeUri() + "/404"));

            // Timeouts are written into the client's shared params, so they also apply to other
            // requests made through this client; 30 * 1000 ms is 30 s.
            HttpParams httpParameters = client.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
            HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);

            boolean error = true;
            try {
                response = client.execute(httpGet.get());
                error = false;
            } catch (Exception e) {
            }

            // check if user aborted...
            if (httpGet.get().isAborted() || getServerTimeAborted)
                return null;

            StatusLine statusLine = response == null ? null : response.getStatusLine();
            final int statusCode = statusLine == null ? 0 : statusLine.getStatusCode();
            // Any exception, or any status other than 404 (including 0 when there was no
            // response), moves to the other time server.
            if (error || statusCode != 404) {
                // toggle server
                ServerNames.toggleRegTimeServerName();
                if (baseUri.equals(getBaseServerTimeUri()))
                    break;
            } else
                break;
        } // while

        // if no response return null
        if (response == null)
            return null;

        long time = stopWatch.getElapsedTime();
            totalElapsedTimeInMillis += time;

        // try to return server date from header date
        Header[] headers = response.getAllHeaders();
        // The first header named Date, in any letter case, is used; a malformed value throws
        // ParseException to the caller.
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase(HTTP_GET_DATE_FIELD)) {
                SimpleDateFormat format = new SimpleDateFormat(SERVER_TIME_PATTERN, Locale.ENGLISH);
                return format.parse(h.getValue());
            }
        }

        // Reached only when no Date header was present.
        httpGet.set(null);
        return null;
    }

    public long getTotalElapsedTimeInMillis() {
        return totalElapsedTimeInMillis;
    }

    /**
     * responseClass must have a public (XmlPullParser, String) constructor, and null is passed as
     * the String. Any failure, including a missing constructor, becomes an IOException, and the
     * reader is closed in every case.
     */
    public Object getXmlObject(InputStreamReader xml_response, Class<?> responseClass) throws IOException {
        Object object;
        try {
            XmlPullParser xpp = XmlSerializableObject.getXmlPullParser(xml_response);
            Constructor<?> constructor = responseClass.getConstructor(new Class[] { XmlPullParser.class, String.class });
            object = constructor.newInstance(new Object[] {xpp, null});
        } catch (Exception e) {
            throw new IOException(null, e);
        } finally {
            xml_response.close();
        }

        return object;
    }

    public Object getXmlResponse(HttpResponse http_response, Class<?> responseClass) throws IOException {
        // A missing response or entity throws an IOException with no message; a failure to open
        // the content is wrapped.
        if( http_response == null ) throw new IOException();
        if( http_response.getEntity() == null ) throw new IOException();

        InputStreamReader xml_response;

        try {
            xml_response = new InputStreamReader(http_response.getEntity().getContent());
        } catch (Exception e) {
            throw new IOException(null, e);
        }

        return getXmlObject(xml_response, responseClass);
    }

    /**
     * Returns the last response even when its status is not 200, so callers may parse an error
     * body. The result is null only when the last attempt threw.
     */
    public HttpResponse httpGet(String uri) throws IOException {
        stopWatch.start();
        HttpResponse response = null;

        String baseUri = getBaseUri();
        if(TextUtils.isEmpty(baseUri))
            throw new IOException("Empty url");

        // at most 10 times
        String addr = getBaseUri();
        int maxTries = 10;
        while (maxTries-- > 0) {
            // Avoids a double slash: a base ending "api/" joined with "/maps" gives "api/maps".
            if(addr.endsWith("/"))
                if(uri.startsWith("/"))
                    uri = uri.substring(1);

            HttpGet httpGet = new HttpGet(addr + uri);

            HttpParams httpParameters = client.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
            HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);

            boolean error = true;
            try {
                response = client.execute(httpGet);
                error = false;
            } catch (Exception e) {
                // Cleared so a failed attempt cannot leave the previous attempt's response as the
                // result.
                response = null;
            }

            long time = stopWatch.getElapsedTime();
                totalElapsedTimeInMillis += time;

            StatusLine statusLine = response == null ? null : response.getStatusLine();
            final int statusCode = statusLine == null ? 0 : statusLine.getStatusCode();
            if (error || statusCode != 200) {
                // toggle server
                ServerNames.toggleAMTServerName();
                // The address is re-read after the toggle so the next attempt goes to the new
                // server.
                addr = getBaseUri();
                if (baseUri.equals(addr))
                    break;
            } else
                break;
        }

        return response;
    }

    /**
     * Unlike httpGet, this method has no empty-base check and no slash joining. It declares an XML
     * body and reuses the same entity on every attempt.
     */
    public HttpResponse httpPut(String uri, HttpEntity entity) throws IOException {
        stopWatch.start();
        HttpResponse response = null;

        String baseUri = getBaseUri();

        // at most 10 times
        int maxTries = 10;
        while (maxTries-- > 0) {
            String addr = getBaseUri();
            HttpPut httpPut = new HttpPut(addr + uri);
            httpPut.addHeader("Accept","*/*");
            httpPut.addHeader("Connection", "Keep-Alive");
            httpPut.addHeader("Content-Type", "application/xml");
            httpPut.setEntity(entity);

            boolean error = true;
            try {
                response = client.execute(httpPut);
                error = false;
            } catch (Exception e) {
            }

            long time = stopWatch.getElapsedTime();
                totalElapsedTimeInMillis += time;

            StatusLine statusLine = response == null ? null : response.getStatusLine();
            final int statusCode = statusLine == null ? 0 : statusLine.getStatusCode();
            if (error || statusCode != 200) {
                // toggle server
                ServerNames.toggleAMTServerName();
                if (baseUri.equals(getBaseUri()))
                    break;
            } else
                break;
        }

        // Null here means every attempt threw, which turns into an IOException.
        if( response == null )
            throw new IOException();

        return response;
    }

    public boolean isGetServerTimeAborted() {
        return getServerTimeAborted;
    }

    @Override
    public UserDataResponse putUserData(UserData userData) throws IOException {
        // The text from UserData.toString() becomes the body that httpPut sends as
        // application/xml.
        String data = userData.toString();
        StringEntity entity = new StringEntity(data);
        HttpResponse response = httpPut("/users", entity);

        if( response == null )
            throw new IOException();

        // Parsed whatever the status code, because httpPut returns the last response even if it
        // was not 200.
        UserDataResponse userInfo = (UserDataResponse) getXmlResponse(response, UserDataResponse.class);

        return userInfo;
    }
}
