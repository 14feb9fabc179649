/*
 * Callable that captures a billing client, callback, activity and ResultReceiver, then on call()
 * passes all four to the static hSp.KOw and returns null. Packaging the arguments lets the call be
 * handed to any code that runs Callables.
 */
package unnamed;

import android.app.Activity;
import android.os.ResultReceiver;

import com.android.billingclient.api.hSp;

import java.util.concurrent.Callable;

public final class BillingResultTask implements Callable {
    public final hSp client;
    public final BillingCallback callback;
    public final Activity activity;
    public final ResultReceiver receiver;

    public BillingResultTask(hSp client, BillingCallback callback, Activity activity, ResultReceiver receiver) {
        this.client = client;
        this.callback = callback;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public final Object call() {
      hSp.KOw(client,callback,activity,receiver);
        return null;
    }
}
