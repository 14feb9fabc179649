package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sets a label on a method, readable at runtime.
 *
 * <pre><code>
 * &#064;MethodLabel("some-label")
 * void someMethod() {}
 * </code></pre>
 * Kept at runtime so the label can be read through reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodLabel {
    /**
     * Defaults to the empty string when the annotation is written without a value.
     */
    public String value() default "";
}
