/*
 * A checked exception with no message, cause or state of its own.
 */
package unnamed;

public class AppException extends Exception {
}
