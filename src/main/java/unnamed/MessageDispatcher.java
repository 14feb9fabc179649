/*
 * Hands results from any thread to the main thread. dispatch posts a message with what = 1 to a
 * main-looper handler, and that handler's callback passes the payload to the subclass's deliver.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class MessageDispatcher<T extends AbstractNativeTask, P> extends CancellableTask2<T> {

    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    public final boolean handleMessage(Message message) {
        // what == 1 carries a result to deliver
        if (message.what == 1) {
            //noinspection unchecked
            deliver((P) message.obj);
        }
        return false;
    }

    public void dispatch(P p) {
        handler.sendMessage(handler.obtainMessage(1, p));
    }

    public abstract void deliver(P p);

}
