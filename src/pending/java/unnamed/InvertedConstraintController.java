/*
 * Constraint controller with the fixed type id 9. It treats a work spec as constrained when its
 * constraints report any, and it matches a tracked boolean when that boolean is false.
 */
package unnamed;

/** Constraint controller that matches the inverse of the tracked boolean value. */
public final class InvertedConstraintController extends ConstraintController {
  public final int typeId;

  public InvertedConstraintController(Tracker tracker) {
    super(tracker);
    this.typeId = 9;
  }

  @Override
  public int getTypeId() {
    return typeId;
  }

  @Override
  public boolean isConstrained(RouteData workSpec) {
    return workSpec.constraints.hasConstraints();
  }

  public boolean invert(boolean value) {
    return !value;
  }

  @Override
  public boolean matchesValue(Object value) {
    // The value must be a non-null Boolean, because anything else fails the cast or the unboxing.
    return invert((boolean) value);
  }
}
