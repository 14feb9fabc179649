/*
 * Runtime field annotation, itself marked with AnnotationMarker, carrying an optional message
 * string.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@AnnotationMarker
public @interface FieldNote {
    String message() default "";
}
