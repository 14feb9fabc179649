package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Long press timer of the demo switch: message 203, sent after the hold delay, performs a long
 * click on the view.
 */
public class DemoHandler extends Handler {
    private final View view;

    public DemoHandler(View view, Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 203) {
            view.performLongClick();
        }
    }
}
