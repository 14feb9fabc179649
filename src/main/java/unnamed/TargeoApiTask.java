package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.Future;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.LoadRoadInfoRouteResult;
import pl.galnovex.common.jni.RoutesHistory;
import pl.galnovex.common.targeo.SimpleRouteGetException;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.exception.OperationUserAbortedException;

/**
 * Fetches a route from the Targeo service (TargeoRouteClient.fetchRoute: the PIN the user typed,
 * for the given licence id), keeps it as a route file in the routes folder and loads its points,
 * as a route opened from the history is loaded. The attached screen gets the outcome.
 */
public class TargeoApiTask extends AsyncTask<Void, Void, LoadRoadInfoRouteResult> {
    private ListCallbacks screen;
    private final String pin;
    private final String license;
    private String errorMessage;

    public TargeoApiTask(ListCallbacks screen, String pin, String license) {
        this.screen = screen;
        this.pin = pin;
        this.license = license;
    }

    /** Hands the outcome to another screen; null detaches. */
    public void detach(ListCallbacks screen) {
        this.screen = screen;
    }

    @Override
    protected void onPreExecute() {
        if (screen != null) {
            screen.showCurrentProgress();
        }
    }

    @Override
    protected LoadRoadInfoRouteResult doInBackground(Void... params) {
        try {
            File file = fetchRouteFile(pin, license);
            if (file == null) {
                errorMessage = AppResources.getString(R.string.a_targeo_err_processing_request);
                return null;
            }
            LoadRoadInfoRouteResult result = load(file.getAbsolutePath());
            if (result != null && result.getWasError()) {
                errorMessage = AppResources.getString(result.getError() == 2
                        ? R.string.s_dlg_my_routes_not_on_map_err : R.string.a_targeo_err_processing_request);
                return null;
            }
            return result;
        } catch (SimpleRouteGetException e) {
            errorMessage = e.getMessage();
        } catch (OperationUserAbortedException e) {
            cancel(false);
        } catch (IOException e) {
            errorMessage = AppResources.getString(R.string.network_connection_error);
        } catch (Exception e) {
            errorMessage = AppResources.getString(R.string.a_targeo_err_processing_request);
        }
        return null;
    }

    /** Fetches the PIN's route and keeps it as a route file in the routes folder; null when the PIN gives no route. */
    static File fetchRouteFile(String pin, String license) throws Exception {
        TargeoRouteClient client = new TargeoRouteClient();
        try {
            String route = client.fetchRoute(pin, license);
            if (TextUtils.isEmpty(route)) {
                return null;
            }
            File file = new File(AppSettings2.getRoutesDir(), PrefKeys.AtmFileNames.atmFileName(false));
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(route.getBytes(Charset.forName("UTF-8")));
            } finally {
                out.close();
            }
            return file;
        } finally {
            client.shutdown2();
        }
    }

    /** The engine reads the file on its own thread; the points are loaded only from a usable file. */
    private static LoadRoadInfoRouteResult load(final String path) throws Exception {
        final LoadRoadInfoRouteResult[] result = new LoadRoadInfoRouteResult[1];
        Future<?> future = EventBus2.getInstance().post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                result[0] = RoutesHistory.tryLoadRoutePoints(path);
                if (result[0] != null && !result[0].getWasError()) {
                    AmRoute.roadLoadPoints(path, "", -1L, true);
                }
            }
        });
        if (future != null) {
            future.get();
        }
        return result[0];
    }

    @Override
    protected void onPostExecute(LoadRoadInfoRouteResult result) {
        if (screen != null) {
            screen.onTargeoRouteLoaded(pin, license, errorMessage, false, result);
        }
    }

    @Override
    protected void onCancelled() {
        if (screen != null) {
            screen.onTargeoRouteLoaded(pin, license, null, true, null);
        }
    }
}
