/*
 * Declares nested callback interfaces (a Controller with status, naming and path methods, a result
 * callback, a failure callback and an empty Marker) and a static helper that builds a
 * DownloadRequest with its error callback set.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DownloadHelper {

    public interface Controller {
        void onStatus(String status);
        String[] getNames();
        String mapPath(String path);
        String resolvePath(String path);
        void removeEntry(String path);
    }

    public interface ResultCallback {
        void onResult(Context context, String[] names, String urls, File mainFile, DownloadRequest request);
    }

    public interface ErrorCallback {
        void onFailure(String message);
    }

    public interface Marker {

    }

    public static DownloadRequest createRequest(ErrorCallback errorCallback) {
        return new DownloadRequest().setErrorCallback(errorCallback);
    }

}
