package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Denotes that the annotated element should be a long in the given range
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)

@MarkerAnnotation
public @interface LongRange {
    /**
     * The lower bound defaults to 0. max has no default and must always be given.
     */
    long min() default 0L;

    long max();
}
