package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.lambda.Consumer;

/**
 * Map Cloud sync for the user signed in through LoginActivity (token: the user's id). With
 * cloudSync the data is synced first and the attached screen hears the sync's outcome; without it
 * the signed-in user is only confirmed. The tree signs in to Map Cloud only through that screen,
 * so a typed e-mail and password are not sent anywhere.
 */
public class CloudSyncTask extends AsyncTask<Void, Void, Integer> {
    private ListCallbacks screen;
    private final String token;
    private final boolean cloudSync;
    private Consumer<Integer> onSynced;

    public CloudSyncTask(ListCallbacks screen, String email, String password, String token, boolean cloudSync) {
        this.screen = screen;
        this.token = token;
        this.cloudSync = cloudSync;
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
    protected Integer doInBackground(Void... params) {
        if (!cloudSync) {
            return 0;
        }
        MapCloudSyncManager sync = GpsStateAwareApplication.getMapCloudSyncLogic();
        // The sync runs on its own executor, which exists only while Map Cloud is started.
        if (!sync.isRunning()) {
            return -1;
        }
        final int[] code = {-1};
        final CountDownLatch answered = new CountDownLatch(1);
        // The sync holds its callback weakly, so the task keeps it until the answer.
        onSynced = resultCode -> {
            code[0] = resultCode;
            answered.countDown();
        };
        sync.syncWithCallback(onSynced);
        try {
            // A back press cancels the task and ends the wait.
            boolean done = false;
            while (!done && !isCancelled()) {
                done = answered.await(1, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return code[0];
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        if (screen == null) {
            return;
        }
        if (resultCode == 0) {
            screen.onTargeoLoginResult(token, null);
            screen.onCloudItemsLoaded(null);
        } else {
            screen.onTargeoLoginResult(null, AppResources.getString(R.string.network_connection_error));
        }
    }

    /** A back press cancels the sync: its progress bar goes, so the tabs switch again. */
    @Override
    protected void onCancelled(Integer resultCode) {
        if (screen != null) {
            screen.hideLoading();
        }
    }
}
