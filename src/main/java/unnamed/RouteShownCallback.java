/*
 * Kotlin function-reference object for changeRouteShown with a RouteVisibilityController receiver.
 * invoke takes any Number, narrows it with intValue, forwards it through bindRouteShown and
 * returns Unit. A null argument throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class RouteShownCallback extends FunctionReference implements Function1 {
   public RouteShownCallback(Object receiver) {
      super(1, receiver, RouteVisibilityController.class, "changeRouteShown", "changeRouteShown(I)V", 0);
   }

   public final void bind(int p0) {
      RouteVisibilityController.bindRouteShown((RouteVisibilityController)this.receiver, p0);
   }

   @Override
   public Object invoke(Object value) {
      this.bind(((Number)value).intValue());
      return Unit.INSTANCE;
   }
}
