/*
 * Runtime-retained meta-annotation that may be placed only on annotation types; it is also applied
 * to itself.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
@MarkerAnnotation
public @interface MarkerAnnotation {
}
