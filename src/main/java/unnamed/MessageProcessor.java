package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message queue of the radio client on a looper: each message (a code with two ints or an object)
 * goes to the callback on that looper's thread.
 */
public class MessageProcessor {

    public interface Callback {
        boolean handleMessage(MessageProcessor processor, int what, int arg1, int arg2, Object obj);
    }

    private final Handler handler;

    public MessageProcessor(Looper looper, final Callback callback) {
        this.handler = new Handler(looper, msg -> callback.handleMessage(this, msg.what, msg.arg1, msg.arg2, msg.obj));
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean sendMessage(int what, int arg1, int arg2) {
        return handler.sendMessage(Message.obtain(handler, what, arg1, arg2));
    }

    public boolean sendMessageDelayed(int what, Object obj, long delayMillis) {
        return handler.sendMessageDelayed(Message.obtain(handler, what, obj), delayMillis);
    }

    public boolean sendMessageDelayed(int what, int arg1, int arg2, long delayMillis) {
        return handler.sendMessageDelayed(Message.obtain(handler, what, arg1, arg2), delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
