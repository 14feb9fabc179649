/*
 * Single-method callback with no arguments and no result, for deferred actions.
 */
package unnamed;

public interface Callback6 {
   void execute();
}
