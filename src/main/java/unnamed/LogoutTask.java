package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Logs the user out of Map Cloud (local data removed) in the background; the attached screen then
 * shows the cloud list without any routes.
 */
public class LogoutTask extends AsyncTask<Void, Void, Void> {
    private ListCallbacks screen;

    public LogoutTask(ListCallbacks screen) {
        this.screen = screen;
    }

    public void setActivity(ListCallbacks screen) {
        this.screen = screen;
    }

    @Override
    protected void onPreExecute() {
        screen.showCurrentProgress();
    }

    @Override
    protected Void doInBackground(Void... params) {
        GpsStateAwareApplication.getMapCloudSyncLogic().logout(false);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (screen != null) {
            screen.onCloudItemsLoaded(null);
        }
    }
}
