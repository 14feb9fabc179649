package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.List;

import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.download.model.DownloadItemWrapper;

/**
 * Loads the download list from the update server (UpdateListenerBase.loadItems) off the main
 * thread and hands the items, or the error text, to the screen; a screen already destroyed (turned
 * while loading) is told nothing.
 */
public class LoadItemsTask extends AsyncTask<Void, Void, List<DownloadItemWrapper>> {

    private final TaskErrorListener listener;
    private String error;

    public LoadItemsTask(TaskErrorListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.showProgress();
    }

    @Override
    protected List<DownloadItemWrapper> doInBackground(Void... params) {
        try {
            return UpdateListenerBase.loadItems();
        } catch (DownloadException e) {
            error = e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<DownloadItemWrapper> items) {
        if (listener instanceof Activity && ((Activity) listener).isDestroyed()) {
            return;
        }
        listener.hideProgress();
        if (items == null) {
            listener.onError(error);
        } else {
            listener.onItemsLoaded(items);
        }
    }
}
