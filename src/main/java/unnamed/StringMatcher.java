/*
 * Single-method contract deciding whether two strings match under an implementation's own rule.
 */
package unnamed;

public interface StringMatcher
{
    boolean matches(String first, String second);
}
