package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotationProcessorMapping<A extends Annotation> {

    /**
     * Returns the validator class for the given type.
     * @param field the type to validate.
     * @return the matching AnnotationValidator class.
     */
    Class<? extends AnnotationValidator<A, ?>> resolveProcessor(Class<?> field);
}
