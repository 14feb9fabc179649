/*
 * Kotlin function-reference object for changeRouteVisibility with a RouteVisibilityController
 * receiver. invoke unboxes a Boolean, forwards it through handleRouteVisibility and returns Unit.
 * A null or non-Boolean argument throws on the cast or the unboxing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class RouteVisibilityCallback extends FunctionReference implements Function1 {
   public RouteVisibilityCallback(Object receiver) {
      super(1, receiver, RouteVisibilityController.class, "changeRouteVisibility", "changeRouteVisibility(Z)V", 0);
   }

   public final void bind(boolean p0) {
      RouteVisibilityController.handleRouteVisibility((RouteVisibilityController)this.receiver, p0);
   }

   @Override
   public Object invoke(Object value) {
      this.bind((Boolean)value);
      return Unit.INSTANCE;
   }
}
