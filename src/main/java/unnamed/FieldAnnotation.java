/*
 * A field annotation kept at runtime that carries a required long value and an optional message.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@MarkerAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAnnotation {
    String message() default "";

    long value();
}
