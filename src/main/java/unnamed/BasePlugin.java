package unnamed;

import android.os.Handler;

import io.flutter.plugin.common.MethodChannel;

/**
 * Base of the Flutter channel plugins: holds the main-loop handler their channel calls and
 * replies are posted on.
 */
public abstract class BasePlugin {
    public final Handler handler;

    public BasePlugin(Handler mainLoopHandler) {
        this.handler = mainLoopHandler;
    }

    /**
     * Answers result with value on the main loop, where Flutter results must be answered.
     */
    public final void replyWithCode(Object value, MethodChannel.Result result) {
        handler.post(() -> result.success(value));
    }
}
