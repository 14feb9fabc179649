/*
 * Abstract base whose subclasses must return a Throwable from one parameterless method.
 */
package unnamed;

public abstract class FastPathFailure {

  public abstract Throwable tryInternalFastPathGetFailure();

}
