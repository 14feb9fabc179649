/*
 * Kotlin function-reference object for changeNavigationMode with a RouteVisibilityController
 * receiver. invoke unboxes its single Boolean argument, forwards it through
 * RouteVisibilityController.bindRouteVisibility and returns Unit. A null or non-Boolean argument
 * throws on the cast or the unboxing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class NavigationModeCallback extends FunctionReference implements Function1 {
   public NavigationModeCallback(Object receiver) {
      super(1, receiver, RouteVisibilityController.class, "changeNavigationMode", "changeNavigationMode(Z)V", 0);
   }

   public final void bind(boolean p0) {
      RouteVisibilityController.bindRouteVisibility((RouteVisibilityController)this.receiver, p0);
   }

   @Override
   public Object invoke(Object value) {
      this.bind((Boolean)value);
      return Unit.INSTANCE;
   }
}
