/*
 * Declares a single run callback that takes no arguments and returns no result.
 */
package unnamed;

public interface Runnable2 {
  public void run();
}
