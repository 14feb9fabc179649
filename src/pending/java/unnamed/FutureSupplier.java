/*
 * Implements AsyncCall for Object values and declares no members of its own.
 */
package unnamed;

public class FutureSupplier implements AsyncCall<Object> {
}
