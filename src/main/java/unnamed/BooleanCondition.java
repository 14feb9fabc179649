package unnamed;

/** A condition that evaluates to a boolean. */
public interface BooleanCondition {

  /** Evaluates the condition. */
  boolean evaluate();
}
