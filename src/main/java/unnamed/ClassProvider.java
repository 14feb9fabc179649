/*
 * Extends EmptyTag with one accessor that returns a Class object of unspecified type.
 */
package unnamed;

public interface ClassProvider extends EmptyTag {
   Class<?> getType();
}
