/*
 * Runs a countdown in an AsyncTask: the bar starts full, doInBackground publishes the milliseconds
 * left on about every 100 ms tick of the elapsed-realtime clock, and onPostExecute empties the bar
 * and runs onFinished when the loop returned true.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.ProgressBar;

/**
 * Counts a time down on a progress bar, full at the start and empty at the end, then runs the
 * finish action. A cancelled countdown does not run it.
 */
public class CountdownTask extends AsyncTask<Void, Integer, Boolean> {

    private static final long TICK_MILLIS = 100L;

    private final ProgressBar progressBar;
    private final long durationMillis;
    private final Runnable onFinished;

    public CountdownTask(ProgressBar progressBar, long durationMillis, Runnable onFinished) {
        this.progressBar = progressBar;
        this.durationMillis = durationMillis;
        this.onFinished = onFinished;
    }

    @Override
    protected void onPreExecute() {
        // Max and progress are both the duration in milliseconds, cast to int, so the duration has
        // to fit an int.
        progressBar.setMax((int) durationMillis);
        progressBar.setProgress((int) durationMillis);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The deadline is taken from elapsedRealtime, which keeps counting in sleep and is not
        // moved by wall-clock changes.
        long end = SystemClock.elapsedRealtime() + durationMillis;
        long left;
        while ((left = end - SystemClock.elapsedRealtime()) > 0) {
            if (isCancelled()) {
                return false;
            }
            publishProgress((int) left);
            // Sleeping at most the time left ends the loop at the deadline; 150 ms gives updates
            // at about 150 and 50.
            SystemClock.sleep(Math.min(TICK_MILLIS, left));
        }
        // A cancel after the last check still returns true here, but AsyncTask then calls
        // onCancelled instead of onPostExecute, so onFinished does not run.
        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... left) {
        progressBar.setProgress(left[0]);
    }

    @Override
    protected void onPostExecute(Boolean finished) {
        // The bar is emptied before the finish action, so the action sees a bar at zero.
        progressBar.setProgress(0);
        if (finished) {
            onFinished.run();
        }
    }
}
