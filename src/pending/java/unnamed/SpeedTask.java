/*
 * Task that reads the current speed from the AutoMapa application object in runInNativeThread and
 * stores it in speed. onEnd passes the stored value to the callback. schedule submits a new task
 * to TaskDispatcher.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class SpeedTask extends AbstractNativeTask {
    public float speed;
    public final Callback callback;

    public interface Callback {
        void onSpeed(float speed);
    }

    public SpeedTask(Callback callback) {
        this.callback = callback;
    }

    public static void schedule(Callback callback) {
        TaskDispatcher.getInstance().submit(new SpeedTask(callback));
    }

    @Override
    public void onEnd() {
        super.onEnd();
        this.callback.onSpeed(this.speed);
    }

    @Override
    public void runInNativeThread() {
        this.speed = GpsStateAwareApplication.getAutoMapa().getSpeed();
    }
}
