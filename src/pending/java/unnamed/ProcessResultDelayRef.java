/*
 * Function object bound to an OnlineSearchViewModel that forwards a GetPlacesResult to its
 * processResult. The typed invoke rejects null through Kotlin's parameter check, and the generic
 * invoke casts its argument, calls the typed one and returns Unit.
 */
package unnamed;

import pl.galnovex.common.jni.places.GetPlacesResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ProcessResultDelayRef extends FunctionReference implements Transformer4 {
   public ProcessResultDelayRef(Object boundReceiver) {
      super(1, boundReceiver, OnlineSearchViewModel.class, "processResult",
         "processResult(Lpl/galnovex/common/jni/places/GetPlacesResult;)V", 0);
   }

   public final void invoke(GetPlacesResult result) {
      Intrinsics.checkNotNullParameter(result, "p0");
      ((OnlineSearchViewModel)this.receiver).processResult(result);
   }

   @Override
   public Object invoke(Object result) {
      this.invoke((GetPlacesResult)result);
      return Unit.INSTANCE;
   }
}
