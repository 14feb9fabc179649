/*
 * Function object that builds a MeasurementManagerWrapper from the context captured at
 * construction.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class MeasurementImplFactory extends FunctionBase<MeasurementManagerWrapper> implements Transformer4<Context, MeasurementManagerWrapper> {
   public final Context context;

   public MeasurementImplFactory(Context context) {
      super(1);
      this.context = context;
   }

   @NotNull
   @Override
   public final MeasurementManagerWrapper invoke(@NotNull Context it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The argument is only null-checked, and the stored context is used instead.
      return new MeasurementManagerWrapper(this.context);
   }
}
