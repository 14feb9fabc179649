/*
 * Two predicates that decide whether a class, and separately a ReflectField, is allowed.
 */
package unnamed;

public interface ClassFilter {

	boolean isClassAllowed(Class<?> clazz);

	boolean isFieldAllowed(ReflectField field);
}
