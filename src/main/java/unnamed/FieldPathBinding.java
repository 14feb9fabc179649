/*
 * Field annotation kept at runtime so reflection can read its list of path strings, which defaults
 * to empty.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldPathBinding {
    String[] paths() default {};
}
