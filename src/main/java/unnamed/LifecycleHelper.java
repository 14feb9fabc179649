package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Tells the engine when the route screen opens and closes, so it keeps the route in edit mode in
 * between.
 */
public final class LifecycleHelper {

    public static void onCreate() {
        setRouteEditMode(true);
    }

    public static void onDestroy() {
        setRouteEditMode(false);
    }

    private static void setRouteEditMode(final boolean editing) {
        EventBus2.getInstance().post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                GpsStateAwareApplication.getAutoMapa().setRouteEditMode(editing);
            }
        });
    }
}
