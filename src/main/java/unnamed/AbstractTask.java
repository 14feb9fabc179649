package unnamed;

import android.os.AsyncTask;

import java.util.List;

import pl.galnovex.common.download.model.DownloadItemWrapper;

/**
 * An update check run off the main thread: UpdateListenerBase.checkForUpdates runs in the
 * background and its result is handed to onResult on the main thread. downloadItems and
 * getDownloadItem() hold what the check found.
 */
public abstract class AbstractTask extends AsyncTask<Void, Void, UpdateResult.Result> {

    private final UpdateListenerBase check = new UpdateListenerBase() {
        @Override
        public void onUpdateInfoAvailable(UpdateResult.Result result) {
            // handed over in onPostExecute, on the main thread
        }
    };

    public final List<DownloadItemWrapper> downloadItems = check.downloadItems;

    public abstract void onResult(UpdateResult.Result result);

    /** The map among the items found, else the first one; null when there is none. */
    public final DownloadItemWrapper getDownloadItem() {
        return check.downloadItem;
    }

    @Override
    protected UpdateResult.Result doInBackground(Void... params) {
        return check.checkForUpdates();
    }

    @Override
    protected void onPostExecute(UpdateResult.Result result) {
        onResult(result);
    }
}
