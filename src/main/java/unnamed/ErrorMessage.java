/*
 * Runtime-retained annotation for fields that carries a message string, empty by default, which
 * reflection can read while the program runs.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@MarkerAnnotation
public @interface ErrorMessage {

    String message() default "";
}
