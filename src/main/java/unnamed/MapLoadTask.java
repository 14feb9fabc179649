package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.download.model.DownloadItemWrapper;

/**
 * Loads what the welcome screen offers: the update server's download list (UpdateListenerBase
 * .loadItems) and the maps on disk (MapItemCache.loadMapItems, the map choices' items for
 * MapItemsListener.onMapItems, as ConfigurationTask loads them); the whole list goes
 * to the DownloadListener, and on a Huawei device the Huawei ID promotion is asked for once
 * (HwidListener) before MapItemsListener.onReset ends the loading. With skipMapLoad nothing is
 * fetched and the lists are empty. The listeners and the activity can be swapped while the task
 * runs (screen rotation); a null listener is not told, and nothing is told to a finishing activity.
 */
public class MapLoadTask extends AsyncTask<Void, Void, List<DownloadItemWrapper>> {

    private Activity activity;
    private DownloadListener downloadListener;
    private MapItemsListener mapItemsListener;
    private HwidListener hwidListener;
    private final boolean skipMapLoad;
    private String error;
    private List<MapItem> maps = new ArrayList<>();
    private volatile boolean finished;

    public MapLoadTask(Activity activity, DownloadListener downloadListener, boolean skipMapLoad) {
        this.activity = activity;
        this.downloadListener = downloadListener;
        this.skipMapLoad = skipMapLoad;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setMapItemsListener(MapItemsListener mapItemsListener) {
        this.mapItemsListener = mapItemsListener;
    }

    public void setHwidListener(HwidListener hwidListener) {
        this.hwidListener = hwidListener;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    protected void onPreExecute() {
        if (downloadListener != null) {
            downloadListener.onStart2();
        }
    }

    @Override
    protected List<DownloadItemWrapper> doInBackground(Void... params) {
        if (skipMapLoad) {
            return new ArrayList<>();
        }
        try {
            maps = MapItemCache.loadMapItems(true, false);
            return UpdateListenerBase.loadItems();
        } catch (DownloadException e) {
            error = e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<DownloadItemWrapper> items) {
        finished = true;
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (items == null) {
            if (downloadListener != null) {
                downloadListener.onError(error);
            }
            return;
        }
        if (mapItemsListener != null) {
            mapItemsListener.onMapItems(maps);
        }
        if (downloadListener != null) {
            downloadListener.onSuccess(items);
            downloadListener.onFinish();
        }
        if (hwidListener != null) {
            hwidListener.setHuaweiReady(AppBase.askForHuaweiMonthlyPromotion());
        }
        if (mapItemsListener != null) {
            mapItemsListener.onReset();
        }
    }
}
