/*
 * Keeps an AutoMapaWrapper and, through centerOnRect, resets the map angle to zero about the
 * middle of a given rectangle and then refreshes the map. That work is wrapped in an
 * AbstractNativeTask posted to EventBus2, so the wrapper is called from runInNativeThread rather
 * than from the caller's thread. If the GPS device is off and AutoMapa reports no fix, nothing is
 * posted and the navigator opens the system GPS settings instead.
 */
package unnamed;

import android.graphics.Rect;

import pl.galnovex.common.GpsStateAwareApplication;
import kotlin.jvm.internal.Intrinsics;

public final class AutoMapaController {

    public final AutoMapaWrapper autoMapaWrapper;

    public AutoMapaController(AutoMapaWrapper autoMapaWrapper) {
        Intrinsics.checkNotNull(autoMapaWrapper, "autoMapaWrapper");
        this.autoMapaWrapper = autoMapaWrapper;
    }

    /**
     * Static accessor that the anonymous task below uses to reach the enclosing controller's
     * wrapper.
     */
    public static final AutoMapaWrapper getAutoMapaWrapper(AutoMapaController controller) {
        return controller.autoMapaWrapper;
    }

    public final void centerOnRect(SearchNavigator applicationNavigator, Rect rect) {
        Intrinsics.checkNotNull(applicationNavigator, "applicationNavigator");
        Intrinsics.checkNotNull(rect, "rect");
        // Either condition is enough to go ahead: GPS turned on, or isFixed() true even with GPS
        // off.
        if (GpsStateAwareApplication.isGpsDeviceTurnedOn() || GpsStateAwareApplication.getAutoMapa().isFixed()) {
            AbstractNativeTask task = new AbstractNativeTask() {
                @Override
                public EventBus2.ExecutorType getExecutorType() {
                    return EventBus2.ExecutorType.EXCLUSIVE;
                }

                @Override
                public void runInNativeThread() {
                    // The pivot is half the rect's width and height, not its absolute centre: a
                    // 1080x1920 rect gives (540, 960) whatever its left and top are, and integer
                    // division drops the half on odd sizes.
                    getAutoMapaWrapper(AutoMapaController.this).setAngle(0.0F, rect.width() / 2, rect.height() / 2);
                    // refresh comes after setAngle in the same task, so the redraw sees the new
                    // angle.
                    getAutoMapaWrapper(AutoMapaController.this).refresh();
                }
            };
            EventBus2.getInstance().post(task);
        } else {
            applicationNavigator.showSystemSettingsGps();
        }

    }


}
