/*
 * Rotates the 3D map by the task's negated horizontal and vertical amounts around a fixed pivot,
 * and can report a result point to a callback. Call setCallback before the task runs, because it
 * is what allocates targetPoint.
 */
package unnamed;

import android.graphics.PointF;

import pl.galnovex.common.GpsStateAwareApplication;

public class RotateMapTask extends SizedStrategy {
    public static final String TAG;
    public final float pivotX;
    public final float pivotY;
    public PointF targetPoint;
    public RotateMapTask.RotationCallback callback;

    public RotateMapTask(float horizontal, float vertical, float pivotX, float pivotY)
    {
        super(horizontal, vertical);
        this.targetPoint = null;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void runInNativeThread() {
        // While the map is busy the whole run is skipped: no move happens and the callback is not
        // called.
        if (!GpsStateAwareApplication.getAutoMapa().isBusy()) {
            GpsStateAwareApplication.getAutoMapa().moveMap3D(-this.horizontal, -this.vertical, this.pivotX, this.pivotY, this.targetPoint);
            if (this.callback != null) {
                try {
                    // The callback receives the negated coordinates of the point passed to
                    // moveMap3D. Any exception it throws, including one from a null targetPoint,
                    // is swallowed.
                    this.callback.onRotated(-this.targetPoint.x, -this.targetPoint.y);
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * Passing null also drops targetPoint, so moveMap3D then receives null. The method returns
     * this so calls can be chained.
     */
    public RotateMapTask setCallback(RotateMapTask.RotationCallback callback) {
        this.callback = callback;
        if (callback == null) {
            this.targetPoint = null;
        } else {
            this.targetPoint = new PointF();
        }

        return this;
    }

    static {
        TAG = LogUtils2.tagFor(RotateMapTask.class);
    }

    public interface RotationCallback {
        void onRotated(float x, float y);
    }
}
