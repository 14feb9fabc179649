/*
 * Counts a time down on a progress bar in an AsyncTask: onPreExecute fills the bar, doInBackground
 * publishes the milliseconds left about every 100 ms from the elapsed-realtime clock, and
 * onPostExecute empties the bar and runs onFinish only when the count ran out uncancelled.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.ProgressBar;

/**
 * Counts durationMs down on the progress bar (full to empty) and runs onFinish on the main thread
 * when the time is up, unless cancelled first.
 */
public class CountdownProgressTask extends AsyncTask<Void, Integer, Boolean> {
    private static final long TICK_MS = 100L;

    private final ProgressBar progressBar;
    private final long durationMs;
    private final Runnable onFinish;

    public CountdownProgressTask(ProgressBar progressBar, long durationMs, Runnable onFinish) {
        this.progressBar = progressBar;
        this.durationMs = durationMs;
        this.onFinish = onFinish;
    }

    @Override
    protected void onPreExecute() {
        // The bar counts in milliseconds, so its max and the published values are ints and the
        // duration has to fit one.
        progressBar.setMax((int) durationMs);
        progressBar.setProgress((int) durationMs);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // elapsedRealtime keeps running in deep sleep and ignores wall-clock changes, so changing
        // the clock neither stretches nor cuts the countdown.
        long end = SystemClock.elapsedRealtime() + durationMs;
        long left;
        while ((left = end - SystemClock.elapsedRealtime()) > 0) {
            if (isCancelled()) {
                return false;
            }
            publishProgress((int) left);
            // Sleeps no longer than the time left, so the loop wakes at the end; for 250 ms the
            // bar gets about 250, 150 and 50.
            SystemClock.sleep(Math.min(TICK_MS, left));
        }
        return !isCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressBar.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean finished) {
        progressBar.setProgress(0);
        // After cancel(), AsyncTask calls onCancelled instead of this method, so here the flag is
        // false only when the loop saw the cancel itself.
        if (finished) {
            onFinish.run();
        }
    }
}
