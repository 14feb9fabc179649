/*
 * A subclass of StringUtils2 that declares no members of its own.
 */
package unnamed;

public class DefaultBase extends StringUtils2 {
}
