/*
 * Builds the MeasurementApi on the platform MeasurementManager obtained for the given context. The
 * suppressions silence the NewApi and class-verification lint checks for this API use.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class MeasurementManagerWrapper extends MeasurementApi {
   public MeasurementManagerWrapper(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      MeasurementManager manager = MeasurementManager.get(context);
      Intrinsics.checkNotNullExpressionValue(manager, "get(context)");
      super(manager);
   }
}
