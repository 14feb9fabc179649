/*
 * When run, this Runnable does nothing if the future is already done or cancelled. Otherwise it
 * cancels the future with interruption, passes a tag and message to zzc.zzn, and then runs the
 * timeout action if one was given.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

import java.util.concurrent.Future;

public final class BillingTimeoutTask implements Runnable {
    public final Future future;
    public final Runnable timeoutAction;

    public BillingTimeoutTask(Future future, Runnable timeoutAction) {
        this.future = future;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void run() {
        Future future = this.future;

        if (future.isDone() || future.isCancelled()) {
            return;
        }

        Runnable timeoutAction = this.timeoutAction;
        future.cancel(true);
        zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
        if (timeoutAction != null) {
            timeoutAction.run();
        }
    }
}
