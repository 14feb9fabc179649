/*
 * Declares a single no-argument dispose method for implementing types.
 */
package unnamed;

public interface ParentHandlerBase {
    void dispose();
}
