package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RoutePoints;

/**
 * Helpers for route requests and route point counting tasks.
 */
public class RouteTaskHelper {
    /**
     * Counts the original route points on the native thread and reports the count when finished.
     */
    public static class PointCountTask extends AbstractNativeTask {
        /**
         * When true, onEnd also reports the count as a user calculation; the overall count is
         * reported in every case.
         */
        public final boolean clearOnEnd;

        public PointCountTask(final boolean clearOnEnd) {
            this.clearOnEnd = clearOnEnd;
        }

        @Override
        public EventBus2.ExecutorType getExecutorType() {
            return EventBus2.ExecutorType.EXCLUSIVE;
        }

        @Override
        public void onEnd() {
            // Base end handling runs before either count is reported.
            super.onEnd();
            if (this.clearOnEnd) {
                DialogLauncher.INSTANCE.trackRouteUserCalculations(pointCount);
            }
            DialogLauncher.INSTANCE.trackRouteAllCalculations(pointCount);
        }

        /**
         * Stays 0 when the native route or its via points are missing.
         */
        public int pointCount;

        @Override
        public void runInNativeThread() {
            RoutePoints orgRoutePoints = AmRoute.getOrgRoutePoints();
            if (orgRoutePoints != null && orgRoutePoints.getByPoints() != null) {
                // Via points plus start and finish, so 3 via points give 5.
                this.pointCount = orgRoutePoints.getByPoints().size() + 2;
            }
        }
    }

    /**
     * Broadcasts a route request built from the given info and hands the info to the dialog launcher.
     */
    public static void sendRouteUpdate(final TariffInfo participantInfo) {
        final RouteRequests update = new RouteRequests.Builder()
                .setName(participantInfo.getName())
                .setValidity(participantInfo.getCategory())
                .build();
        EventBroadcaster.broadcastMessage(update);
        // The same info goes to all three license dialogs, in this order, after the broadcast.
        DialogLauncher.INSTANCE.showLicenseWithMarket(participantInfo);
        DialogLauncher.INSTANCE.showLicenseWithVersion(participantInfo);
        DialogLauncher.INSTANCE.showLicense(participantInfo);
    }

    /**
     * Enqueues a point count task that also reports a user calculation.
     */
    public static void startRouteTask() {
        final AbstractNativeTask task = new PointCountTask(true);
        EventBus2.getInstance().execute(task);
    }

    /**
     * Returns the mobile transport mode.
     */
    public static TariffInfo.Carrier getMobileMode() {
        return TariffInfo.Carrier.MOBILE;
    }

    /**
     * Enqueues a point count task that reports only the overall calculation.
     */
    public static void stopRouteTask() {
        final AbstractNativeTask task = new PointCountTask(false);
        EventBus2.getInstance().execute(task);
    }

    public static String transformValue(String input) {
        // Encrypts with the shared cipher under key material decoded from the same literal that
        // transformKey uses.
        return AesCtrCipher.getInstance().encrypt(input, Base32HexCodec.decode("rf6tVl"));
    }

    public static void sendRouteFlags(final boolean inTransit, final boolean delayed) {
        final RouteRequests flags = new RouteRequests.Builder()
                .setValidity(RouteRequests.Validity.fromFlags(inTransit, delayed))
                .build();
        EventBroadcaster.broadcastMessage(flags);
    }

    public static String transformKey(String input) {
        return AesCtrCipher.getInstance().encrypt(input, Base32HexCodec.decode("rf6tVl"));
    }
}
