/*
 * Abstract pairing of an Executor and an Android Handler, where create returns a
 * HandlerExecutorImpl built from the two.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class HandlerExecutor {

    public abstract Executor getExecutor();

    public abstract Handler getHandler();

    public static HandlerExecutor create(Executor executor, Handler handler) {
        return new HandlerExecutorImpl(executor, handler);
    }
}
