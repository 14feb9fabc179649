/*
 * Contract with a single dispose method for objects that can be released.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
