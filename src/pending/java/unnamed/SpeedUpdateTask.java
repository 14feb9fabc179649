/*
 * Sends a speed update event in two stages. runInNativeThread stores the last map GPS point in a
 * shared ObjectRef. onEnd posts postSpeedUpdate to the main thread, which reads the licence number
 * and email and schedules sendSpeedUpdate. That method builds a nested map of licence, speed,
 * course, coordinates and speed limit, and sends it as "speedUpdate".
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.MapGpsPoint;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedUpdateTask extends AbstractNativeTask {
    public final ObjectRef<MapGpsPoint> pointRef;
    public final ApplicationNavigatorImpl navigator;
    /**
     * A value of zero or less is replaced by 50 when sent.
     */
    public final int speedLimit;

    public SpeedUpdateTask(ObjectRef<MapGpsPoint> pointRef, ApplicationNavigatorImpl navigator, int speedLimit) {
        this.pointRef = pointRef;
        this.navigator = navigator;
        this.speedLimit = speedLimit;
    }

    @Override
    public void runInNativeThread() {
        MapGpsPoint lastMapGpsPoint = GpsStateAwareApplication.getAutoMapa().getLastMapGpsPoint();
        Intrinsics.checkNotNullExpressionValue(lastMapGpsPoint, "getLastMapGpsPoint(...)");
        // sendSpeedUpdate reads this stored point, so runInNativeThread must run before it. A null
        // from getLastMapGpsPoint throws here.
        this.pointRef.element = lastMapGpsPoint;
    }

    @Override
    public void onEnd() {
        // Posting returns at once, so super.onEnd runs before the update is sent.
        LibCore.postMain(new Runnable() {
            @Override
            public final void run() {
                SpeedUpdateTask.postSpeedUpdate(SpeedUpdateTask.this.navigator, SpeedUpdateTask.this.pointRef, SpeedUpdateTask.this.speedLimit);
            }
        });
        super.onEnd();
    }

    public static final void postSpeedUpdate(ApplicationNavigatorImpl navigator, ObjectRef pointRef, int speedLimit) {
        // The licence number and email are read again on each update and must be non-null, or the
        // checks throw.
        String licenseNumber = ApplicationNavigatorImpl.getLicenseProvider(navigator).getLicence().getLicenseNumber();
        Intrinsics.checkNotNullExpressionValue(licenseNumber, "getLicenseNumber(...)");
        String licenseEmail = ApplicationNavigatorImpl.getLicenseProvider(navigator).getLicence().getLicenseEmail();
        Intrinsics.checkNotNullExpressionValue(licenseEmail, "getLicenseEmail(...)");
        LibCore.runOnMain(new Runnable() {
            @Override
            public final void run() {
                SpeedUpdateTask.sendSpeedUpdate(navigator, licenseNumber, licenseEmail, pointRef, speedLimit);
            }
        });
    }

    public static final void sendSpeedUpdate(ApplicationNavigatorImpl navigator, String licenseNumber, String licenseEmail, ObjectRef pointRef, int speedLimit) {
        // Example: a speedLimit of 0 or -5 sends 50, and 80 sends 80. Speed, course, latitude and
        // longitude all come from the same pointRef element.
        ApplicationNavigatorImpl.sendEvent$default(navigator, "speedUpdate", JsonMap.mapOf(PairFactoryKt.pairOf("userLicence", licenseNumber), PairFactoryKt.pairOf("userEmail", licenseEmail), PairFactoryKt.pairOf("carSpeed", ((MapGpsPoint) pointRef.element).getSpeed()), PairFactoryKt.pairOf("carDirection", ((MapGpsPoint) pointRef.element).getCourse()), PairFactoryKt.pairOf("gpsPoint", JsonMap.mapOf(PairFactoryKt.pairOf("latitude", ((MapGpsPoint) pointRef.element).getLatitude()), PairFactoryKt.pairOf("longitude", ((MapGpsPoint) pointRef.element).getLongitude()))), PairFactoryKt.pairOf("speedLimit", speedLimit <= 0 ? 50 : speedLimit)), false, false, 12, null);
    }
}
