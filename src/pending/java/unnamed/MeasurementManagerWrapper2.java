/*
 * Passes the platform MeasurementManager, fetched from the context by class, to the MeasurementApi
 * base. The helper runs while super's argument is evaluated, so a null context or a missing
 * service throws NullPointerException before the base is built. No API-level check is made here.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class MeasurementManagerWrapper2 extends MeasurementApi {
    public MeasurementManagerWrapper2(Context context) {
        super(getMeasurementManager(context));
    }

    private static MeasurementManager getMeasurementManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object service = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(service, "context.getSystemService\u2026ementManager::class.java)");
        return (MeasurementManager) service;
    }
}
