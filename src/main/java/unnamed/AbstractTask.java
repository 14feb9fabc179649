package unnamed;

import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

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

    /** Checks started and not yet finished or cancelled. */
    private static final AtomicInteger running = new AtomicInteger();

    /** Whether an update check is under way. */
    public static boolean isRunning() {
        return running.get() > 0;
    }

    public abstract void onResult(UpdateResult.Result result);

    /** The map among the items found, else the first one; null when there is none. */
    public final DownloadItemWrapper getDownloadItem() {
        return check.downloadItem;
    }

    @Override
    protected void onPreExecute() {
        running.incrementAndGet();
    }

    @Override
    protected void onCancelled(UpdateResult.Result result) {
        running.decrementAndGet();
    }

    @Override
    protected UpdateResult.Result doInBackground(Void... params) {
        return check.checkForUpdates();
    }

    @Override
    protected void onPostExecute(UpdateResult.Result result) {
        running.decrementAndGet();
        onResult(result);
    }
}
