/*
 * Runtime-visible marker annotation for fields, carrying an optional message plus optional string
 * and integer arrays, all defaulting to empty.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@MarkerAnnotation
public @interface FieldInfo {
    /**
     * Optional.
     */
    String message() default "";

    /**
     * Optional. Addional paremetr.
     */
    String[] strArr() default {};

    /**
     * Optional. Addional paremetr.
     */
    int[] intArr() default {};
}
