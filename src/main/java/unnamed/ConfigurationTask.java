package unnamed;

import android.os.AsyncTask;

import java.util.List;

import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.download.model.DownloadItemWrapper;

/**
 * The welcome's look for maps: the maps already on the storages (MapItemCache) and, with
 * loadDownloads, the update server's download list (UpdateListenerBase.loadItems). A failed fetch
 * ends the look with onMapScanFailed; cancelling it with onMapScanCancelled.
 */
public class ConfigurationTask extends AsyncTask<Void, Void, Boolean> {

    private final DownloadListListener downloadListListener;
    private final MapScanListener mapScanListener;
    private final boolean loadDownloads;
    private List<MapItem> mapItems;
    private List<DownloadItemWrapper> downloadItems;
    private String error;

    public ConfigurationTask(DownloadListListener downloadListListener, MapScanListener mapScanListener, boolean loadDownloads) {
        this.downloadListListener = downloadListListener;
        this.mapScanListener = mapScanListener;
        this.loadDownloads = loadDownloads;
    }

    @Override
    protected void onPreExecute() {
        mapScanListener.onMapScanReady();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        mapItems = MapItemCache.loadMapItems(true, false);
        if (!loadDownloads) {
            return true;
        }
        try {
            downloadItems = UpdateListenerBase.loadItems();
            return true;
        } catch (DownloadException e) {
            error = e.getMessage();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (!success) {
            mapScanListener.onMapScanFailed(error);
            return;
        }
        mapScanListener.onMapItemsChanged(mapItems);
        if (downloadItems != null) {
            downloadListListener.onDownloadItemsReceived(downloadItems);
        }
        mapScanListener.onMapScanFinished();
    }

    @Override
    protected void onCancelled(Boolean result) {
        mapScanListener.onMapScanCancelled();
    }
}
