package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.jni.RecentLocations;

/**
 * Loads the engine's best routes of the given type into the holder, as PoiSearchTask3 does: the
 * background thread waits for the engine call on the map executor; the callback shows the progress
 * before and gets the routes after, on the main thread.
 */
public class BestRoutesAsyncTask extends AsyncTask<Void, Void, BestRoutesHolder> {

    public final String tag = LogTags.classTag(getClass());
    public final BestRoutesCallback callback;
    public final int type;
    public final BestRoutesHolder holder;

    public BestRoutesAsyncTask(BestRoutesCallback callback, int type, BestRoutesHolder holder) {
        this.callback = callback;
        this.type = type;
        this.holder = holder;
    }

    @Override
    protected void onPreExecute() {
        callback.showProgress(type);
    }

    @Override
    protected BestRoutesHolder doInBackground(Void... params) {
        try {
            // get() blocks this background thread until the engine has answered.
            EventBus2.getInstance().post(() -> holder.bestRoutesInfo = RecentLocations.getBestRoutesInfo(type),
                    EventBus2.ExecutorType.MAP).get();
        } catch (Exception e) {
            LogUtils2.logWarning(tag, "best routes not read: %s", e, e.getMessage());
        }
        return holder;
    }

    @Override
    protected void onPostExecute(BestRoutesHolder result) {
        callback.onBestRoutesLoaded(result.bestRoutesInfo, type);
        callback.hideProgress(type);
    }
}
