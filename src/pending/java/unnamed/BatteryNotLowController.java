/*
 * Constraint controller with id 6 for work that needs the battery not low. A tracked value of
 * false means the constraint is unmet, and only work specs that require it are checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryNotLowController extends ConstraintController {
   public final int id = 6;

   public BatteryNotLowController(Tracker tracker) {
      Intrinsics.checkNotNullParameter(tracker, "tracker");
      super(tracker);
   }

   @Override
   public boolean isConstrained(Object value) {
      // Unboxes the tracked value and delegates; a null value throws here.
      return isConstrained(((Boolean) value).booleanValue());
   }

   @Override
   public int getId() {
      return this.id;
   }

   @Override
   public boolean hasConstraint(RouteData workSpec) {
      Intrinsics.checkNotNullParameter(workSpec, "workSpec");
      return workSpec.constraints.requiresBatteryNotLow();
   }

   public boolean isConstrained(boolean value) {
      return !value;
   }
}
