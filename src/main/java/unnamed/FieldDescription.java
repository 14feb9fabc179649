/*
 * Runtime field annotation holding a message string, which is empty when none is given; it is
 * itself marked with MarkerAnnotation.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@MarkerAnnotation
public @interface FieldDescription
{
    String message() default "";
}
