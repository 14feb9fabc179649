/*
 * Runtime-visible parameter annotation that names a header through value();
 * allowUnsafeNonAsciiValues defaults to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface HeaderParam {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}
