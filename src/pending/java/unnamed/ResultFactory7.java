/*
 * Factory producing a Result from a Request; it may throw IllegalStateException.
 */
package unnamed;

public interface ResultFactory7 {
    Result create(Request request) throws IllegalStateException;
}
