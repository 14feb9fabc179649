/*
 * Contract for a named filter that says whether it handles a given Throwable.
 */
package unnamed;

public interface NamedErrorFilter {
  String getName();

  boolean isHandled(Throwable throwable);
}
