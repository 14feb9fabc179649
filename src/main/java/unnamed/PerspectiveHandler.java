package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import pl.galnovex.common.component.map.PerspectiveSwitchView;

/**
 * Blanking timer of the perspective switch: message 100, sent after the blanking time, leaves the
 * buildings mode.
 */
public class PerspectiveHandler extends Handler {
    private final PerspectiveSwitchView view;

    public PerspectiveHandler(PerspectiveSwitchView view, Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            PerspectiveSwitchView.commitPendingState(view);
        }
    }
}
